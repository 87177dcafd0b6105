// Stand-in: a renamed alias of the one-axis bias alignment (Compose's BiasAlignment.Horizontal, -1 start to 1 end; see SingleBias).
package unnamed;

public final class LineBias extends SingleBias {
    public LineBias(float bias) {
        super(bias);
    }
}
