// Stand-in for Compose's one-axis BiasAlignment (Horizontal or Vertical): -1 start/top, 0 center, 1 end/bottom.
package unnamed;

public class SingleBias {
    public final float bias;

    public SingleBias(float bias) {
        this.bias = bias;
    }
}
