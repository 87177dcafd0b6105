/*
 * Polls every 100 ms without end. A poll reports the milliseconds since the previous poll only
 * when the lifecycle is resumed, the device is interactive, and the view has focus and is shown.
 */
package unnamed

import android.os.PowerManager
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

class VisibilityPoller(
    private val state: Lifecycle,
    private val manager: PowerManager?,
    private val view: View,
    private val callback: Callback3
) {
    suspend fun poll() {
        var last = SystemClock.elapsedRealtime()

        while (true) {
            delay(100L)

            val now = SystemClock.elapsedRealtime()

            val isResumed = state.currentState == Lifecycle.State.RESUMED
            // A null PowerManager counts as not interactive.
            val isInteractive = manager?.isInteractive == true
            val hasFocus = view.hasWindowFocus()
            val isVisible =
                view.windowVisibility == View.VISIBLE && view.isShown

            if (isResumed && isInteractive && hasFocus && isVisible) {
                callback.invoke(now - last)
            }

            // last advances on skipped polls too, so hidden time is never reported, and each
            // report covers one interval of about 100 ms plus scheduling delay.
            last = now
        }
    }
}
