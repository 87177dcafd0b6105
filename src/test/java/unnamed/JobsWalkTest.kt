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
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.fendevex.androidfirmwareflash.MainActivity
import java.security.Security
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * The jobs no other test walks, through the screens' own buttons: before the licence from
 * MainActivity; behind it with the identity stored where enrollment stores it and the opened
 * session put on the flasher where SecureSessionFetch commits it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JobsWalkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FirmwareServerStandIn()
    private val installation = InstallationIdentity(app)
    private val flasher = FirmwareFlasher(app)
    private val vehiclePassword = ByteArray(32) { (it + 1).toByte() }
    private lateinit var root: View
    private lateinit var vm: FlashViewModel

    @After
    fun stop() {
        flasher.reset()
        server.close()
        installation.clearInstallation()
        Security.removeProvider("AndroidKeyStore")
        for (name in listOf("emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys", "emf.trustManifest")) System.clearProperty(name)
    }

    private fun startActivity() {
        Security.removeProvider("AndroidKeyStore")
        AndroidKeyStoreStandIn.install()
        root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
    }

    /** The view model and its screens over the flasher the test put the opened session on. */
    private fun behindTheLicence(boundSn: String?) {
        Security.removeProvider("AndroidKeyStore")
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        val client = OpenedSession.client(app, server, installation)
        OpenedSession.vehicleKey(server, SN, vehiclePassword)
        OpenedSession.commit(flasher, client, boundSn, 300)
        vm = FlashViewModel(flasher, EnvironmentChecker(app) { true }, DeviceMonitor(app, 2),
            AutoCloseWrapper(Resource(app)), ConfigSource(12), DeviceMonitor(app, 1))
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = controller.get()
        activity.window.decorView.setViewTreeLifecycleOwner(activity)
        val host = ComposeHost(activity)
        activity.setContentView(host)
        // The window manager's part: the window shows and has the focus.
        controller.windowFocusChanged(true)
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        host.setContent(RestartableLambda(280439004, ScreenContent(vm, DeviceMonitor(activity, 1), 2, 0)))
        root = host
        waitFor("验证密钥")
        // What submitLicense shows once the server accepted the code.
        vm.stateFlow.value = vm.uiState.value.copy(route = FlashPhase.HOME, quota = flasher.quota, boundSn = flasher.boundVehicle)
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

    private fun vehicleAndCatalog() {
        VehicleStandIn(app, "C0:FF:EE:00:00:01", SN, vehiclePassword, -60)
        server.catalog.add(JsonCodec.objectNode(JsonField("id", JsonString("fw-1")), JsonField("version", JsonString("2.1")),
            JsonField("size", JsonCodec.numberNode(4096)), JsonField("digest", JsonString("ab"))))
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
    fun scanPickBindCatalogAndNoticeFromTheScreens() {
        vehicleAndCatalog()
        server.riskNotices["fw-1"] = JsonCodec.objectNode(JsonField("version", JsonString("n-3")),
            JsonField("expiresAt", JsonString(Instant.now().plusSeconds(600).toString())))
        behindTheLicence(null)
        for (button in listOf("连接车辆", "开始扫描", SN, "确认永久绑定", "刷入")) tap(button)
        waitFor("刷写风险提示")
        assertEquals(SN, flasher.boundVehicle)
        // Every item ticked and the time read in the foreground counted while shown: the start is enabled.
        for (label in RiskItems.LABELS) tap(label as String)
        waitFor("已阅读 10 秒")
        assertTrue(button("阅读完成，开始刷写").isEnabled)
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
        vehicleAndCatalog()
        behindTheLicence(SN)
        val failed = vm.uiState.value.copy(route = FlashPhase.FAILURE, selectedDevice = runBlocking { flasher.scan() }.single(),
            selectedFirmware = FirmwareItem("fw-1", "标准版", "2.1", "1.0", 4096L, "ab", true, true),
            failureMessage = "车辆拒绝了固件写入，请使用还原功能或联系管理员", emergencyRestoreEligible = true)
        vm.stateFlow.value = failed
        // A bound vehicle connected again goes on to its catalog.
        tap("重新连接车辆")
        waitFor("刷入")
        vm.stateFlow.value = failed
        tap("还原固件")
        waitFor("选择附近车辆")
        assertEquals(FlashMode.RESTORE, vm.uiState.value.operation)
    }

    @Test
    fun theBackgroundLockClearsTheOpenedSession() {
        behindTheLicence(SN)
        waitFor("连接车辆")
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        waitFor("安全校验")
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitFor("应用进入后台，安全会话已清除；请重新输入授权密钥并连接车辆")
        synchronized(flasher.lock) { assertEquals(listOf(null, null, null), listOf(flasher.protectedApi, flasher.accessSession, flasher.bleProfile)) }
    }

    private companion object {
        const val SN = "SN000000000001"
    }
}
