// Stand-in for Compose's vertical alignment as Alignments hands it out: -1 top, 0 center, 1 bottom.
package unnamed;

public final class VerticalAlign {
    public final float bias;

    public VerticalAlign(float bias) {
        this.bias = bias;
    }
}
