package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Keeps the locals of one awaitLaunchPhase call across suspensions. Result receives the value the
 * call is resumed with.
 */
public final class ContinuationState2 extends Continuation2 {
    public LaunchOwner owner;
    public LaunchPhase sourceState;
    public Object result;
    public int label;

    public ContinuationState2(Continuation provider) {
        super(provider);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call to the suspending function
        this.label |= 0x80000000;
        return ComposeUtilsKt.awaitLaunchPhase(null, null, this);
    }
}
