// Stand-in for a renamed kotlin.coroutines.jvm.internal.SuspendLambda: a suspend lambda's frame; its create takes (completion, value), the stdlib's (value, completion).
package unnamed;

import kotlin.coroutines.Continuation;

// Not the stdlib class itself: the Kotlin files override invokeSuspend(Any?), which Kotlin does not
// accept against the stdlib's invokeSuspend(Result<Any?>).
public abstract class SuspendLambda extends SuspendLambdaBase {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    public Continuation create(Continuation completion, Object value) {
        return o(completion, value);
    }

    /** create(Continuation, Object) under the obfuscated name some subclasses override. */
    public Continuation o(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    protected final Object runStep(Object result) {
        return invokeSuspend(result);
    }
}
