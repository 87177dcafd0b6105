// Stand-in: the draw block of a progress indicator in its colours (variant 0 sized, 1 unsized).
package unnamed;

public final class ProgressHandler implements KeyStoreSource {
    public final ProgressColors colors;
    public final int variant;

    public ProgressHandler(ProgressColors colors, int variant) {
        this.colors = colors;
        this.variant = variant;
    }
}
