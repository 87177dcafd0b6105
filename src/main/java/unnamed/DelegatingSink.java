package unnamed;

/** Coroutine that hands its result to the wrapped continuation. */
public class DelegatingSink extends SinkBase implements at {
    public final kotlin.coroutines.Continuation delegate;

    public DelegatingSink(kotlin.coroutines.Continuation delegate, kotlin.coroutines.CoroutineContext pool) {
        super(pool, true);
        this.delegate = delegate;
    }

    @Override
    public final boolean isActive() {
        // Always reports itself as active.
        return true;
    }

    @Override
    public final at d() {
        // Returns the delegate only when it implements at; otherwise null.
        return delegate instanceof at ? (at) delegate : null;
    }

    public void onCompleted() {
    }

    // Resumes through the intercepted continuation.
    @Override
    public void emitValue(Object event) {
        // Unlike resumeWith, this passes the delegate through intercepted() before resuming.
        ResourceCloser.U(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(delegate), Equality.F(event));
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(Equality.F(result));
    }
}
