package unnamed

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * The start of a scan: runs one LE scan as the controller's scan session for
 * rules.scanDurationMillis and emits each advertisement that passes the rules (manufacturer ids
 * and data prefixes as platform filters; advertised name regex and minimum RSSI here). Each device
 * is registered in the controller's handle registry under an opaque handle. The platform scan is
 * stopped once, when the flow ends or a newer session replaces this one.
 */
fun BleScanController.scan(rules: BleScanRules): Flow<BleAdvertisement> = callbackFlow {
    if (closed.get()) throw BleException(2)
    val leScanner = scanner.leScanner()
    val nameRegex = (rules.hashLazy.value as c31).regex
    val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val name = result.scanRecord?.deviceName ?: return
            if (result.rssi < rules.minimumRssiDbm || !nameRegex.matches(name)) return
            trySend(BleAdvertisement(result.rssi, registry.register(result.device), name))
        }

        override fun onScanFailed(errorCode: Int) {
            close(BleException("BLE scan failed: $errorCode", 7))
        }
    }
    val session = ScanSession(leScanner, callback) { channel.close() }
    (scanSession.getAndSet(session) as ScanSession?)?.let { stopOnce(it) }
    val prefixes = rules.manufacturerDataPrefixes.ifEmpty { listOf(ByteArray(0)) }
    val filters = if (rules.manufacturerIds.isEmpty()) null else rules.manufacturerIds.flatMap { id ->
        prefixes.map { ScanFilter.Builder().setManufacturerData(id as Int, it as ByteArray).build() }
    }
    val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
    try {
        leScanner.startScan(filters, settings, callback)
    } catch (e: SecurityException) {
        throw BleException(4)
    }
    launch {
        delay(rules.scanDurationMillis)
        channel.close()
    }
    awaitClose {
        // GattOperationContinuation case 0: detach the session only if it is still the current one.
        scanSession.compareAndSet(session, null)
        stopOnce(session)
    }
}

fun BleScanController.scan(profile: ConnectRequest): Flow<BleAdvertisement> = scan(profile.scanRules)

private fun stopOnce(session: ScanSession) {
    if (session.stopped.compareAndSet(false, true)) {
        runCatching { session.scanner.stopScan(session.callback) }
    }
}
