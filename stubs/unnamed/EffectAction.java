// Stand-in for the renamed Compose restart lambda of KeyParserKt.updateTransition: runs the step again with the caller's bits.
package unnamed;

public final class EffectAction implements kotlin.jvm.functions.Function2 {
    public final AnimationTarget target;
    public final TransitionHolder transition;
    public final Object initial;
    public final Object targetState;
    public final Callback4 spec;
    public final int changed;
    public final int kind;

    public EffectAction(AnimationTarget target, TransitionHolder transition, Object initial, Object targetState, Callback4 spec, int changed, int kind) {
        this.target = target;
        this.transition = transition;
        this.initial = initial;
        this.targetState = targetState;
        this.spec = spec;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        KeyParserKt.updateTransition(target, transition, initial, targetState, spec, (Composer2) composer, MiscUtils.spreadBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
