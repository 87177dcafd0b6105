/*
 * Launches the press handler immediately, waits on the gate, then launches the release handler
 * with the gate's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ConditionalLaunchCoroutine(gate: DelayGate, block: MutableStateHolder, onDone: FlowStateHolder, delay: PackedOffset, scope: CoroutineScope) {
    scope.launch { block.onPress(delay, onDone) }
    val connected = gate.await()
    scope.launch { block.onRelease(connected, onDone) }
}
