// Stand-in for the renamed lambda (kind chosen at construction) that gives an indicator its colours; both kinds give the colours they hold.
package unnamed;

public final class ProgressHandler implements KeyStoreSource {
    public final ProgressColors colors;
    public final int kind;

    public ProgressHandler(ProgressColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return colors;
    }
}
