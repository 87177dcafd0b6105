package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.concurrent.atomic.AtomicBoolean

/** The view model under the name MainActivity asks the provider for. */
interface PersistenceStore

/** Closes what it wraps once, when the view model is cleared. */
class AutoCloseWrapper(private val resource: AutoCloseable) : AutoCloseable {
    private val closed = AtomicBoolean(false)
    override fun close() {
        if (closed.compareAndSet(false, true)) resource.close()
    }
}

/** What MainActivity hands the view model to close (its application context); nothing is held open yet. */
class Resource(context: Context) : AutoCloseable {
    @JvmField val context: Context = context.applicationContext
    override fun close() {}
}

/** The factory MainActivity gives the view-model provider: makes the one FlashViewModel from its parts. */
class DependencyGraph(
    private val device: FirmwareFlasher,
    private val host: EnvironmentChecker,
    private val networkMonitor: DeviceMonitor,
    private val transport: AutoCloseWrapper,
    private val configSource: ConfigSource,
    private val deviceMonitor: DeviceMonitor,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        FlashViewModel(device, host, networkMonitor, transport, configSource, deviceMonitor) as T
}
