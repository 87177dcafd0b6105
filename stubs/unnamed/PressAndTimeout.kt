// Stand-ins for the renamed Compose pointer-input pieces the press and timeout coroutines use: a packed offset, an offset
// animation, the awaiter a timeout fails, and press interactions emitted to a shared flow.
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.resumeWithException
import java.util.concurrent.CancellationException

/** An Offset: x and y as float bits in one Long (a plain class, so Java code can box one: GattOperationContinuation kind 7). */
data class PackedOffset(@JvmField val packed: Long) {
    val x: Float get() = Float.fromBits((packed ushr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())

    constructor(x: Float, y: Float) : this((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
}

/** The spec an offset animates with (a 150 ms tween). */
val offsetAnimationSpec: FloatAnimSpec = StyleSpec(150, 0, Easings.FAST_OUT_SLOW_IN)

/** Animatable<Offset>: animateTo moves value to target along spec, one step per 16 ms frame. */
class OffsetAnimator(var value: PackedOffset) {
    suspend fun animateTo(target: PackedOffset, spec: FloatAnimSpec) {
        val start = value
        val duration = maxOf(spec.totalDurationNanos(start.x, target.x, 0f), spec.totalDurationNanos(start.y, target.y, 0f))
        var time = 0L
        while (time < duration) {
            delay(16)
            time = minOf(duration, time + 16_000_000L)
            value = PackedOffset(spec.valueAtNanos(time, start.x, target.x, 0f), spec.valueAtNanos(time, start.y, target.y, 0f))
        }
        value = target
    }
}

/** Thrown into a pointer awaiter whose wait timed out (PointerEventTimeoutCancellationException). */
class ElapsedDelay(val time: Long) : CancellationException("Timed out waiting for $time ms")

/** A failed result handed to an awaiter. */
class ScanFailure(val exception: Throwable)

/** The continuation a pointer-input coroutine waits on; deliver fails it. */
class CallbackHolder {
    var callback: CancellableContinuation<Any?>? = null
}

fun CancellableContinuation<Any?>.deliver(failure: ScanFailure) = resumeWithException(failure.exception)

/** A press gesture's wait for the release (tryAwaitRelease): true when the pointer went up, false when cancelled. */
interface DelayGate {
    suspend fun await(): Boolean
}

/** A MutableInteractionSource: press interactions (PressStart, PressRelease, PressCancel) go to its shared flow. */
class FlowStateHolder {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)
}

/** Emits a press at position and keeps it as this state's value. */
suspend fun MutableStateHolder.onPress(position: PackedOffset, source: FlowStateHolder) {
    val press = PressStart(position.packed)
    source.interactions.emit(press)
    setValue(press)
}

/** Ends the press this state holds: a release when the pointer went up, else a cancel; the state is cleared. */
suspend fun MutableStateHolder.onRelease(released: Boolean, source: FlowStateHolder) {
    val press = getValue() as? PressStart ?: return
    source.interactions.emit(if (released) PressRelease(press) else PressCancel(press))
    setValue(null)
}
