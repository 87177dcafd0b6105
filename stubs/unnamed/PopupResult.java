// Stand-in for the renamed dispose result of a popup's position effect (kind chosen at construction).
package unnamed;

public final class PopupResult implements DisposableResult {
    public final int kind;

    public PopupResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
