/*
 * Resumes a suspended ProgressArcDrawer.draw call: invokeSuspend stores the result, sets the top
 * bit of label and calls draw(0.0F, this) again with this same object.
 */
package unnamed;

public final class FloatAnimationContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final ProgressArcDrawer host;

    public FloatAnimationContinuation(ProgressArcDrawer host, BaseContinuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.draw(0.0F, this);
    }
}
