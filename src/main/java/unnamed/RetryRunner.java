package unnamed;

import java.util.function.Supplier;

/** Runs first; when it fails, runs cleanup and then second (the first failure is kept as suppressed). */
public class RetryRunner {
    /** The current thread's snapshot with its innermost read observer, or null when no reads are observed. */
    public static ComposerRunner current() {
        java.util.ArrayList observers = (java.util.ArrayList) SnapshotRegistry.readObservers.get();
        return observers.isEmpty() ? null : new ComposerRunner((Callback3) observers.get(observers.size() - 1));
    }

    /** Enters a child of current in which reads are not observed. */
    public static ComposerRunner enter(ComposerRunner current) {
        SnapshotRegistry.pushReadObserver(ComposerRunner.IGNORE);
        return new ComposerRunner(ComposerRunner.IGNORE);
    }

    /** Leaves the child that enter made; previous and its observer are current again. */
    public static void exit(ComposerRunner previous, ComposerRunner entered, Callback3 observer) {
        SnapshotRegistry.popReadObserver();
    }

    public static Object run(Supplier first, Runnable cleanup, Supplier second) {
        try {
            return first.get();
        } catch (RuntimeException | Error firstFailure) {
            cleanup.run();
            try {
                return second.get();
            } catch (RuntimeException | Error secondFailure) {
                ThrowableUtils.addSuppressed(secondFailure, firstFailure);
                throw secondFailure;
            }
        }
    }

    /** The colour scheme provided to the composition (MaterialTheme.colorScheme). */
    public static ThemeHolder colorScheme(Composer composer) {
        return (ThemeHolder) composer.consume(ThemeLocals.theme);
    }

    /** A channel's undelivered-element handler run on element; what it throws goes to the context's exception handler. */
    public static void callUndeliveredElement(kotlin.jvm.functions.Function1 handler, Object element, kotlin.coroutines.CoroutineContext context) {
        if (handler == null) return;
        try {
            handler.invoke(element);
        } catch (Throwable error) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
        }
    }

    /**
     * Follows the pointer of down in the main pass (Compose's drag): each move goes to onDrag and is consumed. True when
     * the pointer went up, false when the gesture was cancelled (its change consumed elsewhere, or the pointer gone). Frame RetryContinuation.
     */
    public static Object P(AwaitPointerEventScope scope, yh1 onDrag, PointerInputChange down, kotlin.coroutines.Continuation continuation) {
        RetryContinuation frame = continuation instanceof RetryContinuation && (((RetryContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (RetryContinuation) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RetryContinuation(continuation);
        }
        Object result = frame.result;
        if (frame.label == 1) {
            scope = frame.context;
            onDrag = frame.owner;
            down = frame.nextCall;
        } else if (frame.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            kotlin.ResultKt.throwOnFailure(result);
            if (frame.label == 1) {
                PointerChange change = null;
                for (Object each : ((PointerEvent) result).changes) {
                    if (((PointerChange) each).id == down.getA()) {
                        change = (PointerChange) each;
                    }
                }
                if (change == null || change.isConsumed) {
                    return false;
                }
                if (!change.pressed) {
                    return true;
                }
                onDrag.invoke(change);
                change.consume();
                down = change;
            }
            frame.context = scope;
            frame.owner = onDrag;
            frame.nextCall = down;
            frame.label = 1;
            result = scope.awaitEvent(PointerPass.Main, frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
    }


    /** kotlin's iterator { } sequence builder: runs block lazily, one yield per next(). */
    public static SequenceIterator D(kotlin.jvm.functions.Function2 block) {
        return new SequenceIterator(kotlin.sequences.SequencesKt.iterator(block));
    }

    /** One animation frame at frameTimeNanos, play time slowed by durationScale (0 = jump to the end); state and block see it. */
    public static void render(DrawTarget scope, long frameTimeNanos, float durationScale, PaintSpec animation, AnimationState state, Callback3 block) {
        long playTime = durationScale == 0f ? animation.getDurationNanos() : (long) ((frameTimeNanos - scope.startTimeNanos) / durationScale);
        scope.lastFrameTimeNanos = frameTimeNanos;
        scope.value = animation.getValueFromNanos(playTime);
        scope.velocity = animation.getVelocityVectorFromNanos(playTime);
        if (animation.isFinishedFromNanos(playTime)) {
            scope.finishedTimeNanos = frameTimeNanos;
            scope.isRunning = false;
        }
        scope.updateState(state);
        block.invoke(scope);
    }

    /** The Job of a coroutine context (SwitchTask kind 9), or null. */
    public static Object u(kotlin.coroutines.CoroutineContext context) {
        return context.get(kotlinx.coroutines.Job.Key);
    }
}
