/*
 * Manages snapshot state for at most one subscription. It registers an apply observer with the
 * global SnapshotRegistry on creation and disposes it in finish. createResult binds the
 * subscription and returns one shared FlowCallback. visitBegin clears the pending snapshot and
 * spare node, and visitEnd, under the lock, publishes pendingSnapshot as savedSnapshot and rotates
 * headNode and spareNode.
 */
package unnamed;

public final class SingleSubscriptionSnapshotFlowManager extends SnapshotFlowManagerBase {
    public final FlowCallback callbackHelper = new FlowCallback(23, this);
    public Subscription subscription;
    public SnapshotNode headNode;
    public SnapshotNode spareNode;
    public Object pendingSnapshot;
    public Object savedSnapshot;
    public final ObserverHandle cancellation;

    public SingleSubscriptionSnapshotFlowManager() {
        super(1);
        ApplyObserver observer = new ApplyObserver(15, this);
        // The global snapshot is advanced first; then the observer is added to applyObservers
        // under SnapshotRegistry.lock.
        SnapshotRegistry.advance(SnapshotRegistry.global);
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = ListUtils.plus(SnapshotRegistry.applyObservers, observer);
        }
        cancellation = new ObserverHandle(observer);
    }

    @Override
    public final void visitBegin(Subscription sub) {
        this.pendingSnapshot = null;
        this.spareNode = null;
    }

    @Override
    public final void visitEnd() {
        synchronized (this.lock) {
            this.savedSnapshot = this.pendingSnapshot;
            // With no spare node, the head is dropped. Otherwise the spare becomes the head, and
            // the old head becomes the new spare; if there was no head, a fresh node is created
            // first.
            if (this.spareNode == null) {
                this.headNode = null;
            } else {
                SnapshotNode node = this.headNode;
                if (node == null) {
                    int snapshotId = SnapshotIds.current;
                    node = new SnapshotNode();
                    this.headNode = node;
                }

                // Swap the spare node in as the new head and keep the old head for reuse.
                this.headNode = this.spareNode;
                this.spareNode = node;
            }
        }
    }

    @Override
    public final void finish() {
        // The observer is disposed before the fields are cleared, and the state that visitEnd also
        // touches is cleared under the lock.
        this.cancellation.dispose();
        this.pendingSnapshot = null;
        this.spareNode = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.savedSnapshot = null;
            this.headNode = null;
        }
    }

    @Override
    public final Callback3 createResult(Subscription sub) {
        Subscription current = this.subscription;
        // A second, different subscription goes to Assertions.fail; binding the same subscription
        // again is accepted.
        if (current != null && !current.equals(sub)) {
            Assertions.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }

        this.subscription = sub;
        return this.callbackHelper;
    }

    @Override
    public final void visitCall(ChangeScope scope) {
        // After clearing these fields, visitEnd sees spareNode as null, so it drops headNode and
        // sets savedSnapshot to null.
        this.subscription = null;
        this.pendingSnapshot = null;
        this.spareNode = null;
        this.visitEnd();
    }
}
