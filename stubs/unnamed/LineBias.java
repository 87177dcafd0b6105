// Stand-in: a renamed alias of the one-axis bias alignment (see SingleBias).
package unnamed;

public final class LineBias extends SingleBias {
    public LineBias(float bias) {
        super(bias);
    }
}
