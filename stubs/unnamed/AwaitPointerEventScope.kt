// Stand-in: Compose's AwaitPointerEventScope (a PointerEventAwaiter): a = awaitPointerEvent, i.B = its
// size, c() = the extended touch padding; PointerPass = PointerEventPass, the event's a / c = its changes / type bits.
package unnamed

interface AwaitPointerEventScope : PointerEventAwaiter {
    val i: PointerBounds

    fun c(): Long = 0L

    suspend fun a(pass: PointerPass): PointerEvent = awaitEvent(pass)
}

/** The input area: B its size (IntSize: width high 32 bits, height low). */
class PointerBounds(@JvmField val B: Long)

@Suppress("UNCHECKED_CAST")
val PointerEvent.a: List<PointerInputChange> get() = changes as List<PointerInputChange>

val PointerEvent.c: Int get() = typeFlags

/** A Ref.ObjectRef (e the value). */
class z21 {
    @JvmField
    var e: Any? = null
}

/** Pointer change tests: s = changedToUp, J = isOutOfBounds of size widened by padding (floats packed high x, low y). */
object wm0 {
    @JvmStatic
    fun s(change: PointerInputChange): Boolean = PointerChanges.changedToUp(change as PointerChange)

    @JvmStatic
    fun J(change: PointerInputChange, size: Long, padding: Long): Boolean {
        val position = (change as PointerChange).position
        val x = Float.fromBits((position ushr 32).toInt())
        val y = Float.fromBits(position.toInt())
        val padX = Float.fromBits((padding ushr 32).toInt())
        val padY = Float.fromBits(padding.toInt())
        return x < -padX || x > (size ushr 32).toInt() + padX || y < -padY || y > size.toInt() + padY
    }
}

/** e = the pointer id went up in event (consumed or not). */
object ky {
    @JvmStatic
    fun e(event: PointerEvent, id: Long): Boolean =
        event.a.any { it.a == id && PointerChanges.isReleased(it as PointerChange) }
}
