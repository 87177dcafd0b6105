/*
 * Renders the app's root screen in a ComposeHost inside a Robolectric activity. The tests drive it
 * by writing whole AppUiState values into the view model, then reading the TextViews that are
 * shown. Each test starts from setUp, which builds a FlashViewModel with permissions granted and
 * waits for the LICENSE route. show and home replace the state, tap clicks through the view tree,
 * and the assertions read the state back. The key store provider is installed per test and removed
 * again in tearDown.
 */
package unnamed

import com.fendevex.androidfirmwareflash.MainActivity
import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.security.Security
import androidx.lifecycle.setViewTreeLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The root composable shows the screen of each route through ComposeHost, and its buttons reach the view model. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val flasher = FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get())
    private lateinit var vm: FlashViewModel
    private lateinit var host: ComposeHost
    private val state get() = vm.uiState.value
    /**
     * The firmware item for the catalog, risk notice and success screens; its name and version are
     * among the expected texts.
     */
    private val item = FirmwareItem("fw-1", "标准版", "2.1.0", "1.0.0", 4096L, "ab", true, true)
    /**
     * The one nearby vehicle; its serial number appears on the scan, pairing-key and binding
     * screens.
     */
    private val vehicle = DeviceInfo(-50, "00:11:22:33:44:55", "SN0000000000001")

    @Before
    fun setUp() {
        // The screenshot runs in its own (native graphics) sandbox: each test registers the key store of its sandbox and takes it out after.
        Security.removeProvider("AndroidKeyStore")
        AndroidKeyStoreStandIn.install()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        vm = FlashViewModel(flasher, EnvironmentChecker(app) { true }, DeviceMonitor(app, 2),
            AutoCloseWrapper(Resource(app)), ConfigSource(12), DeviceMonitor(app, 1))
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The host is attached under this decor view, so it can find the activity there as its
        // lifecycle owner.
        activity.window.decorView.setViewTreeLifecycleOwner(activity)
        host = ComposeHost(activity)
        activity.setContentView(host)
        host.setContent(RestartableLambda(280439004, ScreenContent(vm, DeviceMonitor(activity, 1), 2, 0)))
        // Polls for up to 1000 rounds of looper idle plus a 10 ms sleep until the startup check
        // reaches LICENSE. If that never happens it returns silently, and the test starts from
        // whatever route is current.
        repeat(1000) {
            idle()
            if (state.route == FlashPhase.LICENSE) return
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        // Takes out the provider this test's setUp registered, so the next sandbox registers its
        // own.
        Security.removeProvider("AndroidKeyStore")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Replaces the whole state through stateFlow and runs the main looper so the screen
     * recomposes. It then returns the text of every shown TextView in tree order.
     */
    private fun show(change: (AppUiState) -> AppUiState): List<String> {
        vm.stateFlow.value = change(state)
        idle()
        return views(host).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    }

    /**
     * Depth-first with each parent before its children, so the texts come out in tree order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the nearest clickable view around the text shown. */
    private fun tap(text: String) {
        // Finds the first shown TextView whose text equals the argument exactly; if none matches,
        // first throws NoSuchElementException.
        var view: View = views(host).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the label to the nearest clickable ancestor, because the text itself may not
        // be the clickable view.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    /**
     * Every home screen needs a quota and a bound serial; QuotaInfo(3, 2) and SN1 are what the
     * HOME and SUCCESS expectations read back.
     */
    private fun home(change: (AppUiState) -> AppUiState) = show { change(it.copy(quota = QuotaInfo(3, 2), boundSn = "SN1")) }

    @Test
    fun eachRouteShowsItsScreen() {
        // Expected texts per route. All routes share one state, so this checks that each screen
        // picks out its own fields.
        val expected = mapOf(
            FlashPhase.SECURITY_CHECK to listOf("安全校验"),
            FlashPhase.BLOCKED to listOf("禁止服务", SecurityThreat.VPN.message, "重新检查"),
            FlashPhase.LICENSE to listOf("输入授权密钥", "授权密钥无效，请核对后重试", "验证密钥"),
            FlashPhase.HOME to listOf("授权有效", "3 次", "2 次", "SN1", "连接车辆", "还原固件"),
            FlashPhase.SCAN to listOf("选择附近车辆", vehicle.serialNumber, "重新扫描"),
            FlashPhase.P_KEY to listOf(vehicle.serialNumber, "等待认证"),
            FlashPhase.BINDING to listOf("绑定车辆", vehicle.serialNumber, "确认永久绑定", "取消"),
            FlashPhase.CATALOG to listOf("标准版", "2.1.0", "刷入"),
            FlashPhase.RISK_NOTICE to listOf("刷写风险提示", RiskItems.LABELS[5] as String, "已确认 1 / 6", "还需 4 秒", "阅读完成，开始刷写", "返回"),
            FlashPhase.FLASHING to listOf("正在刷写", "45%", "写入仪表", "任务开始后不可自动重试"),
            FlashPhase.SUCCESS to listOf("刷写成功", "标准版", "SN1", "还原固件"),
            FlashPhase.FAILURE to listOf("任务失败", "蓝牙安全连接失败，请靠近车辆后重试", "重新连接车辆"),
        )
        for ((route, texts) in expected) {
            // In this shared state, mask 1 has one of the six boxes checked, matching the "1 / 6"
            // count. Progress 0.457 is expected as 45%, so the percentage is truncated, not
            // rounded.
            val shown = home {
                it.copy(route = route, blockReasons = listOf(SecurityThreat.VPN), licenseError = "授权密钥无效，请核对后重试",
                    devices = listOf(vehicle), selectedDevice = vehicle, awaitingPhysicalPKey = true, firmwareItems = listOf(item),
                    selectedFirmware = item, riskGate = RiskGateState(1, 6500L, false),
                    flashProgress = FlashProgress(FlashStep.WRITING, 0.457f, 0L, null, 4096L),
                    failureMessage = if (route == FlashPhase.FAILURE) "蓝牙安全连接失败，请靠近车辆后重试" else null)
            }
            // containsAll ignores order and extra texts; on failure the message lists what was
            // shown.
            assertTrue("$route shows $shown", shown.containsAll(texts))
        }
    }

    @Test
    fun buttonsReachTheirViewModelActions() {
        // An unchanged state renders the LICENSE screen, whose single EditText takes the code.
        show { it }
        (views(host).first { it is EditText } as EditText).setText("abcd-efgh")
        // The stored licence code is the CrockfordBase32 encoding of the typed text, not the text
        // itself.
        assertEquals(CrockfordBase32.encode("abcd-efgh"), state.licenseCode)

        home { it.copy(route = FlashPhase.HOME) }
        tap("连接车辆")
        // From HOME, the connect button opens SCAN in FLASH mode.
        assertEquals(FlashPhase.SCAN to FlashMode.FLASH, state.route to state.operation)

        show { it.copy(route = FlashPhase.BINDING, selectedDevice = vehicle) }
        tap("取消")
        assertEquals(FlashPhase.HOME, state.route)

        show { it.copy(route = FlashPhase.RISK_NOTICE, selectedFirmware = item) }
        tap(RiskItems.LABELS[2] as String)
        // Checking the third item sets bit 2, so the mask goes from 0 to 4.
        assertEquals(4, state.riskGate.checkedMask)
        tap("返回")
        assertEquals(FlashPhase.CATALOG, state.route)

        home { it.copy(route = FlashPhase.SUCCESS, selectedFirmware = item) }
        tap("还原固件")
        // From SUCCESS, the restore button opens SCAN in RESTORE mode.
        assertEquals(FlashPhase.SCAN to FlashMode.RESTORE, state.route to state.operation)

        // The start reaches tryFlash, which refuses a flash the licence has none left for.
        show { it.copy(route = FlashPhase.RISK_NOTICE, operation = FlashMode.FLASH, selectedFirmware = item, quota = QuotaInfo(0, 0), riskGate = RiskGateState(63, 10000L, true)) }
        tap("阅读完成，开始刷写")
        assertEquals("当前授权密钥没有可用的刷入次数", state.failureMessage)

        show { it.copy(route = FlashPhase.CATALOG, operation = FlashMode.FLASH, firmwareItems = listOf(item)) }
        tap("刷入")
        assertEquals(item, state.selectedFirmware)

        show { it.copy(route = FlashPhase.SCAN, devices = listOf(vehicle)) }
        // Tapping a serial number in the scan list selects that device.
        tap(vehicle.serialNumber)
        assertEquals(vehicle, state.selectedDevice)
    }

    @Test
    fun scanWithoutBluetoothPermissionsAsksForThem() {
        // With both Bluetooth permissions denied, the scan screen shows a request for them instead
        // of a list.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        assertTrue(show { it.copy(route = FlashPhase.SCAN) }.contains("需要蓝牙扫描和连接权限"))
        tap("开始扫描")
        // The tap asks the activity for the permissions rather than starting a scan, so isScanning
        // stays false.
        assertTrue(shadowOf(host.context as android.app.Activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.BLUETOOTH_SCAN))
        assertEquals(false, state.isScanning)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aScreenDraws() {
        home { it.copy(route = FlashPhase.HOME) }
        // Measures and lays out at exactly 1080 by 1920 so the draw has a real size.
        host.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        host.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        host.draw(Canvas(bitmap))
        val pixels = IntArray(1080 * 1920).also { bitmap.getPixels(it, 0, 1080, 0, 0, 1080, 1920) }
        // More than two distinct pixel values means something beyond a flat background was drawn.
        assertTrue(pixels.distinct().size > 2)
    }
}
