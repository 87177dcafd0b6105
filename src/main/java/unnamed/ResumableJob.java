package unnamed;

public final class ResumableJob {
    public final Object payload;
    public final Handler2 owner;
    public final TriFunction onResume;
    public final TriFunction onCancel;
    public final TriFunction onFinish;
    public final Object token;
    public final SuspendBlock scope;
    public Object result;
    public int index;

    /**
     * index starts at -1 until a slot position is assigned.
     */
    public ResumableJob(Handler2 owner, Object payload, TriFunction onResume, TriFunction onCancel, Object token, SuspendBlock scope, TriFunction onFinish) {
        this.owner = owner;
        this.payload = payload;
        this.onResume = onResume;
        this.onCancel = onCancel;
        this.token = token;
        this.scope = scope;
        this.onFinish = onFinish;
        this.index = -1;
    }

    // A segment slot is cancelled at its index; any other handle is disposed.
    public final void resumeOrCancel() {
        // result may be a SegmentSlot or a kotlinx.coroutines.DisposableHandle. Anything else, including null, does
        // nothing.
        Object obj = this.result;
        if (obj instanceof SegmentSlot) {
            ((SegmentSlot) obj).onCancellation(index, owner.context);
            return;
        }
        kotlinx.coroutines.DisposableHandle cancelHandler = null;
        if (obj instanceof kotlinx.coroutines.DisposableHandle) {
            cancelHandler = (kotlinx.coroutines.DisposableHandle) obj;
        }
        if (cancelHandler != null) {
            cancelHandler.dispose();
        }
    }
}
