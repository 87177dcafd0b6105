// Stand-in: a renamed SourceTraverser whose plain-object children (api 1) serve as its lock.
package unnamed;

public abstract class SnapshotFlowManagerBase extends SourceTraverser {
    public final Object lock;

    public SnapshotFlowManagerBase(int api) {
        super(api);
        this.lock = children;
    }

    public abstract void visitBegin(Subscription sub);

    public abstract Callback3 createResult(Subscription sub);

    public abstract void visitCall(ChangeScope scope);

    @Override
    public final void visitBegin(TraversalContext context) {
        visitBegin((Subscription) context);
    }

    @Override
    public final Callback3 createResult(TraversalContext context) {
        return createResult((Subscription) context);
    }

    @Override
    public final void visitCall(CallInfo call) {
        visitCall((ChangeScope) call);
    }
}
