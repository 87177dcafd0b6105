// Stand-in: a renamed alias of the vertical bias alignment (see SingleBias).
package unnamed;

public final class VerticalAlign extends SingleBias {
    public VerticalAlign(float bias) {
        super(bias);
    }
}
