package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** What the BLOCKED screen lists; each reason carries its line of text. */
enum class SecurityThreat(@JvmField val message: String) {
    VPN("检测到 VPN 连接"),
    SYSTEM_PROXY("检测到系统代理"),
    SECURITY_MONITOR("无法监测网络安全状态"),
    ROOT("检测到设备已 Root"),
    EMULATOR("当前设备不是认证真机"),
}

/**
 * The start-up environment check. The BLOCKED screen asks the user to turn off VPN or proxy and to
 * use an unrooted, certified phone: those are the reasons found. On a rooted or uncertified phone
 * the installation key cannot be trusted, so [task] runs too (MainActivity passes SwitchTask 12,
 * which removes the installation identity key); a VPN or proxy only blocks.
 */
class EnvironmentChecker(context: Context, private val task: g70) {
    private val appContext: Context = context.applicationContext

    suspend fun findBlockReasons(): List<SecurityThreat> {
        val untrusted = deviceThreats()
        if (untrusted.isNotEmpty()) task.a()
        return networkThreats(appContext) + untrusted
    }

    private fun deviceThreats(): List<SecurityThreat> = buildList {
        if (listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }) add(SecurityThreat.ROOT)
        if (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu") add(SecurityThreat.EMULATOR)
    }
}

/** VPN on any network, an HTTP proxy, or no way to read the network state. */
fun networkThreats(context: Context): List<SecurityThreat> = buildList {
    try {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: throw SecurityException("No network state")
        @Suppress("DEPRECATION")
        val networks = manager.allNetworks
        if (networks.any { manager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true }) add(SecurityThreat.VPN)
        val active = manager.activeNetwork
        if (!System.getProperty("http.proxyHost").isNullOrEmpty() || (active != null && manager.getLinkProperties(active)?.httpProxy != null)) {
            add(SecurityThreat.SYSTEM_PROXY)
        }
    } catch (e: SecurityException) {
        add(SecurityThreat.SECURITY_MONITOR)
    }
}

/** Kind 2: the network threats now and after every network change, until the collector stops. */
suspend fun DeviceMonitor.emitEvents(scope: ProducerScope<List<SecurityThreat>>) {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return scope.awaitClose()
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) { scope.trySend(networkThreats(context)) }
        override fun onLost(network: Network) { scope.trySend(networkThreats(context)) }
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { scope.trySend(networkThreats(context)) }
    }
    scope.trySend(networkThreats(context))
    manager.registerDefaultNetworkCallback(callback)
    scope.awaitClose { manager.unregisterNetworkCallback(callback) }
}
