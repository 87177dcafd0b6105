// Stand-in for the renamed suspend lambda that emits one interaction to a source (kind 0 a focus, 1 its end).
package unnamed;

import kotlin.coroutines.Continuation;

public final class SecurityCheckCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EventStream flow;
    public final Object interaction;
    public final int kind;

    public SecurityCheckCoroutine(EventStream flow, Object interaction, Continuation completion, int kind) {
        super(2, completion);
        this.flow = flow;
        this.interaction = interaction;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SecurityCheckCoroutine(flow, interaction, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SecurityCheckCoroutine) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        flow.tryEmit(interaction);
        return kotlin.Unit.INSTANCE;
    }
}
