/*
 * With kind 0 it acts as a disposable effect: it shows the dialog and returns DisposalAction(1,
 * dialog) for disposal. Any other kind handles a back press and requests dismissal only when the
 * dialog's properties allow dismissOnBackPress.
 */
package unnamed;

import kotlin.Unit;

public final class DialogCallback extends AbstractFunction implements Callback3 {
    public final PopupDialog dialog;
    public final int kind;

    public DialogCallback(PopupDialog popupDialog, int i) {
        super(1);
        this.kind = i;
        this.dialog = popupDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PopupDialog popupDialog = this.dialog;
        switch (i) {
            case 0:
                DisposableScope DisposableEffect = (DisposableScope) obj;
                popupDialog.show();
                return new DisposalAction(1, popupDialog);
            default:
                BackCallback DisposableEffect2 = (BackCallback) obj;
                if (popupDialog.properties.dismissOnBackPress) {
                    popupDialog.onDismissRequest.get();
                }
                return Unit.INSTANCE;
        }
    }
}
