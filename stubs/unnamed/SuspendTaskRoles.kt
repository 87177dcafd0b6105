// Stand-in: the Compose roles of SuspendTask's other kinds (press interactions, text classification, scroll by a spring, a mutator's steps), called members only.
package unnamed

import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** A press at a packed position, its release and its cancellation (Compose's PressInteraction). */
class PressStart(@JvmField val pressPosition: Long)
class PressRelease(@JvmField val press: PressStart)
class PressCancel(@JvmField val press: PressStart)

/** Classifies a text and keeps the last classification. */
class TextClassifierHelper {
    @JvmField var last: TextClassification? = null

    fun classify(text: CharSequence, timeMillis: Long, classifier: TextClassifier, completion: Continuation): Any? {
        last = classifier.classifyText(text, 0, text.length, null)
        return Unit
    }
}

/** Kotlin's Ref.FloatRef under a renamed name. */
class FloatCell {
    @JvmField var value = 0f
}

/** The scope a scroll runs in: it moves its ScrollLogic. */
class ScrollScope(@JvmField val logic: ScrollLogic) {
    fun scrollBy(delta: Float): Float = logic.scrollBy(delta)
}

/** Each animation frame scrolls by what the value moved since the last one; remaining keeps what is left. */
class ScrollStepAction(
    private val remaining: FloatCell,
    private val logic: ScrollLogic,
    private val scope: ScrollScope,
    kind: Int,
) : (AnimatedValueState) -> Unit {
    private var previous = 0f

    override fun invoke(state: AnimatedValueState) {
        val now = state.value as Float
        scope.scrollBy(now - previous)
        remaining.value = (remaining.value - (now - previous))
        previous = now
    }
}

/** A spring (damping ratio, stiffness, visibility threshold); mask bits leave the defaults 1 and 1500. */
class SpringConfig(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?) : AnimSpec

object AnimationSpecs {
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, threshold: Any?, mask: Int) =
        SpringConfig(if (mask and 1 != 0) 1f else dampingRatio, if (mask and 2 != 0) 1500f else stiffness, if (mask and 4 != 0) null else threshold)
}

/** A value's conversion to and from an animation vector. */
class FloatConverter {
    @JvmField val toVector: (Any?) -> Any? = { MotionVector(it as Float) }
}

object ValueConverters {
    @JvmField val FLOAT = FloatConverter()
}

/** An animation from start to end with a spec. */
class TargetAnimation(@JvmField val spec: Any?, @JvmField val converter: FloatConverter, @JvmField val start: Any?, @JvmField val end: Any?, @JvmField val velocity: MotionVector)

/** The animated value and its velocity. */
class AnimatedValueState(@JvmField val converter: FloatConverter, @JvmField var value: Any?, @JvmField var velocity: MotionVector, mask: Int)

/** A frame callback handed on to its function. */
class LambdaAdapter(kind: Int, private val action: (AnimatedValueState) -> Unit) : (AnimatedValueState) -> Unit {
    override fun invoke(state: AnimatedValueState) = action(state)
}

object Animations {
    /** Runs the animation to its end: the value takes the target and the frame callback hears it once. */
    @JvmStatic
    fun animate(state: AnimatedValueState, animation: TargetAnimation, startTimeNanos: Long, frame: (AnimatedValueState) -> Unit, completion: Continuation): Any? {
        state.value = animation.end
        frame(state)
        return Unit
    }
}

/** A mutator's task still running: the next one waits for its job. */
class PendingTask(@JvmField val target: Any?, private val completion: Continuation?, kind: Int) {
    fun invokeSuspend(result: Any?): Any? {
        val job = target as? Job ?: return Unit
        return (suspend { job.join() }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}

/** ConnectionState in the mutator role carries no running task. */
val ConnectionState.pendingTask: PendingTask? get() = null

/** What one step of the mutator runs. */
class ConnectionArgs(@JvmField val block: suspend () -> Any?)

fun ConnectionStep.run(args: ConnectionArgs, completion: Continuation): Any? =
    args.block.startCoroutineUninterceptedOrReturn(completion)

/** The animate*AsState runner: each target the channel takes is shown, then the finished listener hears it. */
class AnimationRunner(
    private val channel: TargetChannel,
    private val animated: AnimatedValue,
    private val spec: MutableStateHolder,
    private val listener: MutableStateHolder,
    completion: Continuation?,
    kind: Int,
) : SuspendFunction {
    override fun invoke(scope: Any?, completion: Any?): Any? = (suspend {
        for (target in (channel as EventChannel).channel) {
            animated.snapTo(target)
            @Suppress("UNCHECKED_CAST")
            (listener.value as ((Any?) -> Any?)?)?.invoke(target)
        }
    }).startCoroutineUninterceptedOrReturn(completion as Continuation)
}
