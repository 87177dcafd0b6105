// Stand-in for the renamed Compose AwaitPointerEventScope: suspends until the next pointer event of a pass.
package unnamed

interface PointerEventAwaiter {
    suspend fun awaitEvent(pass: PointerPass): PointerEvent
}
