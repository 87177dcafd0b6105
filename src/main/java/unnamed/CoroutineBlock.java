/*
 * One class serves six small suspend lambdas, chosen by kind and sharing the single argument
 * field. invoke builds a fresh instance of the same kind, either through create or directly,
 * stores the incoming value as argument and runs invokeSuspend, which computes the result from
 * that argument alone. Kinds 0 and 2 turn a ChannelUtils value into a byte array or throw; kinds
 * 1, 4 and 5 test a state; kind 3 returns its argument unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CoroutineBlock extends SuspendLambda implements Callback4 {
    /**
     * Selects the branch in invoke, create and invokeSuspend; any value outside 0 to 4 takes the
     * default branch, which create turns into kind 5.
     */
    public final int kind;

    /**
     * Input for invokeSuspend, set before it runs: the unwrapped channel value for kinds 0 and 2,
     * otherwise the raw value given to invoke.
     */
    public Object argument;

    public CoroutineBlock(final int arity, final Continuation continuation, final int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0 and 2 unwrap the channel value here and build the new block directly, giving
            // the same argument create would store.
            case 0: {
                final Object value = ((ChannelUtils)o).value;
                final CoroutineBlock coroutineBlock = new CoroutineBlock(2, (Continuation)o2, 0);
                coroutineBlock.argument = value;
                return coroutineBlock.invokeSuspend(unit);
            }
            case 1: {
                return ((CoroutineBlock)create((Continuation)o2, (StepState)o)).invokeSuspend(unit);
            }
            case 2: {
                final Object value = ((ChannelUtils)o).value;
                final CoroutineBlock coroutineBlock = new CoroutineBlock(2, (Continuation)o2, 2);
                coroutineBlock.argument = value;
                return coroutineBlock.invokeSuspend(unit);
            }
            case 3: {
                // Kind 3 casts nothing, so any object is accepted as its argument.
                return ((CoroutineBlock)create((Continuation)o2, o)).invokeSuspend(unit);
            }
            case 4: {
                return ((CoroutineBlock)create((Continuation)o2, (WorkerState)o)).invokeSuspend(unit);
            }
            default: {
                return ((CoroutineBlock)create((Continuation)o2, (BootPhase)o)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        // The new block always copies this block's kind; the branches differ only in whether the
        // value is unwrapped from ChannelUtils first.
        Continuation continuation2 = null;
        switch (this.kind) {
            default: {
                final CoroutineBlock coroutineBlock = new CoroutineBlock(2, continuation, 5);
                coroutineBlock.argument = o;
                continuation2 = coroutineBlock;
                break;
            }
            case 4: {
                final CoroutineBlock coroutineBlock2 = new CoroutineBlock(2, continuation, 4);
                coroutineBlock2.argument = o;
                continuation2 = coroutineBlock2;
                break;
            }
            case 3: {
                final CoroutineBlock coroutineBlock3 = new CoroutineBlock(2, continuation, 3);
                coroutineBlock3.argument = o;
                continuation2 = coroutineBlock3;
                break;
            }
            case 2: {
                final CoroutineBlock coroutineBlock4 = new CoroutineBlock(2, continuation, 2);
                coroutineBlock4.argument = ((ChannelUtils)o).value;
                continuation2 = coroutineBlock4;
                break;
            }
            case 1: {
                final CoroutineBlock coroutineBlock5 = new CoroutineBlock(2, continuation, 1);
                coroutineBlock5.argument = o;
                continuation2 = coroutineBlock5;
                break;
            }
            case 0: {
                final CoroutineBlock coroutineBlock6 = new CoroutineBlock(2, continuation, 0);
                coroutineBlock6.argument = ((ChannelUtils)o).value;
                continuation2 = coroutineBlock6;
                break;
            }
        }
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            default: {
                Checks.throwOnFailure(o);
                // Kind 5: true for every boot phase except START.
                return (BootPhase)this.argument != BootPhase.START;
            }
            case 4: {
                Checks.throwOnFailure(o);
                // Kind 4: true only once the worker state is ShutDown.
                return (WorkerState)this.argument == WorkerState.ShutDown;
            }
            // Kinds 2 and 0 share this logic: a value convertible to bytes is returned, otherwise
            // the cause inside a ThrowableWrapper is rethrown, or BleException(2) when there is
            // none.
            case 2: {
                final Object value = this.argument;
                Checks.throwOnFailure(o);
                final byte[] array = (byte[])ChannelUtils.toBytes(value);
                if (array != null) {
                    return array;
                }
                final Object wrapped = (value instanceof ThrowableWrapper) ? value : null;
                final ThrowableWrapper throwableWrapper;
                Throwable cause;
                if ((throwableWrapper = (ThrowableWrapper)wrapped) != null) {
                    cause = throwableWrapper.cause;
                }
                else {
                    cause = null;
                }
                // sneakyThrow never returns, so the outer throw only ends the branch under Java's
                // flow rules.
                throw sneakyThrow(cause == null ? new BleException(2) : cause);
            }
            case 1: {
                final StepState state = (StepState)this.argument;
                Checks.throwOnFailure(o);
                // Kind 1: true only when the step state is a Ready.
                return state instanceof Ready;
            }
            case 0: {
                final Object value = this.argument;
                Checks.throwOnFailure(o);
                final byte[] array = (byte[])ChannelUtils.toBytes(value);
                if (array != null) {
                    return array;
                }
                final Object wrapped = (value instanceof ThrowableWrapper) ? value : null;
                final ThrowableWrapper throwableWrapper;
                Throwable cause;
                if ((throwableWrapper = (ThrowableWrapper)wrapped) != null) {
                    cause = throwableWrapper.cause;
                }
                else {
                    cause = null;
                }
                throw sneakyThrow(cause == null ? new BleException(2) : cause);
            }
            case 3: {
                final Object value = this.argument;
                Checks.throwOnFailure(o);
                // Kind 3 hands its argument back unchanged.
                return value;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves as it is, checked
        // or not.
        throw (T) thrown;
    }
}
