/*
 * Runs one of two jobs for the view model: kind 0 feeds network events to onNetworkChanged until
 * cancelled, and any other kind runs one device scan and writes its outcome into stateFlow.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

internal suspend fun FlashViewModel.scanTask(kind: Int) {
    if (kind == 0) {
        // The unlimited buffer keeps the monitor from suspending, repeated values are dropped, and
        // an upstream error ends collection without reaching the caller.
        callbackFlow { networkMonitor.emitEvents(this) }
            .buffer(Channel.UNLIMITED)
            .distinctUntilChanged()
            .catch { }
            .collect { threats -> onNetworkChanged(threats) }
    } else {
        try {
            val devices = device.scan()
            // When the result is no longer wanted, state stays untouched, isScanning included.
            if (!shouldApplyScanResult()) return
            stateFlow.update { it.copy(isScanning = false, devices = devices) }
        } catch (e: CancellationException) {
            // Cancellation is passed on instead of being reported as a scan failure
            throw e
        } catch (e: Throwable) {
            stateFlow.update {
                it.copy(
                    isScanning = false,
                    devices = emptyList(),
                    failureMessage = "蓝牙扫描失败，请检查权限、蓝牙状态和车辆距离"
                )
            }
        }
    }
}
