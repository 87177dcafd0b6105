// Stand-in for the renamed dispose lambda (kind chosen at construction); kind 1 dismisses a popup's dialog.
package unnamed;

public final class DisposalAction implements DisposableResult {
    public final int kind;
    public final Object target;

    public DisposalAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        if (kind == 1) ((PopupDialog) target).dismiss();
    }
}
