// Stand-in for Compose's one-axis BiasAlignment (Horizontal or Vertical): -1 start/top, 0 center, 1 end/bottom.
// Stand-in for the renamed Compose BiasAlignment.Vertical: -1 top to 1 bottom.
package unnamed;

public class SingleBias implements BiasValue, VerticalAlignment {
    public final float bias;

    public SingleBias(float bias) {
        this.bias = bias;
    }


    public int align(int size, int space) {
        return Math.round((space - size) / 2f * (1 + bias));
    }
}
