package unnamed

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.fendevex.androidfirmwareflash.MainActivity
import java.security.Security
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The jobs no other test walks, through the screens' own buttons of MainActivity, with its own view
 * model and flasher: before the licence; behind it with the identity stored where enrollment stores it
 * and the opened session put on the activity's flasher where SecureSessionFetch commits it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JobsWalkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FirmwareServerStandIn()
    private val installation = InstallationIdentity(app)
    private val vehiclePassword = ByteArray(32) { (it + 1).toByte() }
    private val vehicle = VehicleStandIn(app, "C0:FF:EE:00:00:01", SN, vehiclePassword, -60)
    private val payload = PayloadCheckTest.provc1("AB")
    private lateinit var root: View
    private lateinit var vm: FlashViewModel

    @After
    fun stop() {
        if (::vm.isInitialized) vm.device.reset()
        server.close()
        installation.clearInstallation()
        Security.removeProvider("AndroidKeyStore")
        for (name in listOf("emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys", "emf.trustManifest")) System.clearProperty(name)
    }

    /** MainActivity past its security check; the window manager's part: the window shows and has the focus. */
    private fun startActivity(): MainActivity {
        Security.removeProvider("AndroidKeyStore")
        AndroidKeyStoreStandIn.install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.windowFocusChanged(true)
        controller.get().window.decorView.viewRootImpl.dispatchAppVisibility(true)
        root = controller.get().window.decorView
        return controller.get()
    }

    /** The activity's view model (from its model store) over its flasher, which the test put the opened session on. */
    private fun behindTheLicence(boundSn: String?) {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.POST_NOTIFICATIONS")
        server.quota = 1
        val activity = startActivity()
        waitFor("验证密钥")
        vm = activity.modelStore.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + PersistenceStore::class.java.name) as FlashViewModel
        OpenedSession.commit(vm.device, OpenedSession.client(app, server, installation), boundSn, 300)
        OpenedSession.vehicleKey(server, SN, vehiclePassword)
        OpenedSession.firmware(server, payload)
        // What submitLicense shows once the server accepted the code.
        vm.stateFlow.value = vm.uiState.value.copy(route = FlashPhase.HOME, quota = vm.device.quota, boundSn = vm.device.boundVehicle)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts() = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Runs the main looper (and its clock) until the text is shown. */
    private fun waitFor(text: String): List<String> {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (text in texts()) return texts()
            Thread.sleep(10)
        }
        throw AssertionError("never shown: $text in ${texts()}")
    }

    /** The nearest clickable view around the text, once shown. */
    private fun button(text: String): View {
        waitFor(text)
        var view: View = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        return view
    }

    private fun tap(text: String) {
        button(text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every risk item ticked and the notice read in the foreground, then its start button. */
    private fun startAfterReading(operation: String) {
        waitFor("${operation}风险提示")
        for (label in RiskItems.LABELS) tap(label as String)
        waitFor("已阅读 10 秒")
        tap("阅读完成，开始$operation")
    }

    private fun vpn(on: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
    }

    @Test
    fun aBlockedStartRechecksFromItsScreen() {
        vpn(true)
        startActivity()
        assertTrue(waitFor("重新检查").contains(SecurityThreat.VPN.message))
        vpn(false)
        tap("重新检查")
        assertTrue(waitFor("验证密钥").contains("输入授权密钥"))
    }

    @Test
    fun scanPickBindCatalogNoticeAndFlashFromTheScreens() {
        behindTheLicence(null)
        for (button in listOf("连接车辆", "开始扫描", SN, "确认永久绑定", "刷入")) tap(button)
        waitFor("刷写风险提示")
        assertEquals(SN, vm.device.boundVehicle)
        startAfterReading("刷写")
        waitFor("刷写成功")
        // The success screen's way back: the session stays open, so the scan finds the vehicle again.
        for (button in listOf("还原固件", "开始扫描")) tap(button)
        waitFor(SN)
    }

    @Test
    fun theLicenceSubmitShowsTheServersRefusal() {
        server.applySetting()
        // The host's part: the package's one signer, as an installed APK has it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(ByteArray(64) { it.toByte() }))) }
        startActivity()
        (views(root).first { it is EditText } as EditText).setText("0123456789abcdef")
        tap("验证密钥")
        waitFor("授权密钥无效，请核对后重试")
    }

    @Test
    fun theFailureScreenReconnectsOrRestores() {
        vehicle.corruptFirstBlock = true
        behindTheLicence(SN)
        for (button in listOf("连接车辆", "开始扫描", SN, "刷入")) tap(button)
        startAfterReading("刷写")
        waitFor("车辆拒绝了固件写入，请使用还原功能或联系管理员")
        // The bound vehicle connected again goes on to its catalog; it refuses the write again.
        for (button in listOf("重新连接车辆", "刷入")) tap(button)
        startAfterReading("刷写")
        waitFor("车辆拒绝了固件写入，请使用还原功能或联系管理员")
        vehicle.corruptFirstBlock = false
        for (button in listOf("还原固件", "开始扫描", SN, "还原")) tap(button)
        startAfterReading("还原")
        waitFor("还原成功")
        assertArrayEquals(payload, vehicle.image.toByteArray())
    }

    @Test
    fun theBackgroundLockLetsTheVehicleGoAndAsksForTheLicence() {
        behindTheLicence(SN)
        for (button in listOf("连接车辆", "开始扫描", SN)) tap(button)
        waitFor("刷入")
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        waitFor("安全校验")
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitFor("应用进入后台，安全会话已清除；请重新输入授权密钥并连接车辆")
        assertEquals(QuotaInfo(1, 1), vm.uiState.value.quota)
        synchronized(vm.device.lock) { assertEquals(null, vm.device.vehicleSession) }
    }

    @Test
    fun aFlashRunningWhenTheAppGoesToTheBackgroundStillEnds() {
        behindTheLicence(SN)
        for (button in listOf("连接车辆", "开始扫描", SN, "刷入")) tap(button)
        startAfterReading("刷写")
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        waitFor("刷写成功")
        assertArrayEquals(payload, vehicle.image.toByteArray())
    }

    private companion object {
        const val SN = "SN000000000001"
    }
}
