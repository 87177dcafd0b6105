// Stand-in for the renamed suspend lambda that emits one interaction to a source (kind 0 a focus, 1 its end), or (kind 15) collects a controller's events into a holder.
package unnamed;

import kotlin.coroutines.Continuation;

public final class SecurityCheckCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EventStream flow;
    public final Object interaction;
    public final int kind;
    public SessionController controller;
    public int label;

    public SecurityCheckCoroutine(EventStream flow, Object interaction, Continuation completion, int kind) {
        super(2, completion);
        this.flow = flow;
        this.interaction = interaction;
        this.kind = kind;
    }

    public SecurityCheckCoroutine(SessionController controller, EventHolder holder, Continuation completion, int kind) {
        this((EventStream) null, (Object) holder, completion, kind);
        this.controller = controller;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return kind == 15 ? new SecurityCheckCoroutine(controller, (EventHolder) interaction, completion, kind)
                : new SecurityCheckCoroutine(flow, interaction, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SecurityCheckCoroutine) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (kind == 15) {
            return label++ > 0 ? kotlin.Unit.INSTANCE : StateCollectTask.collectInto(controller.getEvents(), (EventHolder) interaction, this);
        }
        flow.tryEmit(interaction);
        return kotlin.Unit.INSTANCE;
    }
}
