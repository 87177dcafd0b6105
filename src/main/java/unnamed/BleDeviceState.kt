/*
 * Each step is a singleton object compared by identity; only FailedResult carries data, the reason
 * text for the stop.
 */
package unnamed

/** Where BleConnection's connect sequence stands. */
sealed class BleDeviceState {
    object Idle : BleDeviceState()
    object Connecting : BleDeviceState()
    object Negotiating : BleDeviceState()
    object Discovering : BleDeviceState()
    object EnablingNotifications : BleDeviceState()
    object Ready : BleDeviceState()
    data class FailedResult(val reason: String) : BleDeviceState()
}
