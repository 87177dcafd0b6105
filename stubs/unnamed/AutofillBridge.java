// Stand-in for the renamed Compose autofill manager: the view, the platform callbacks and the node ids it tracks.
package unnamed;

public final class AutofillBridge {
    public final OwnerView view;
    public final MultiHolder callbacks;
    public final IdSet trackedIds = new IdSet();

    public AutofillBridge(OwnerView view, MultiHolder callbacks) {
        this.view = view;
        this.callbacks = callbacks;
    }
}
