/*
 * Drives FlashViewModel through its routes under Robolectric by calling its actions and reading
 * uiState after each, one test per screen or rule. Each test makes a fresh view model through
 * start, either directly or via behindLicence. behindLicence waits for the LICENSE route, writes
 * quota and bound vehicle onto the shared flasher, and then publishes a HOME state through
 * stateFlow. Asynchronous work is awaited with settle, which runs the main looper until a
 * condition on the state holds. Network and lifecycle conditions are set through Robolectric
 * shadows and the process LifecycleRegistry, driven by hand.
 */
package unnamed

import org.robolectric.Robolectric
import com.fendevex.androidfirmwareflash.MainActivity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.fendevex.androidfirmwareflash.service.FlashForegroundService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class FlashViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built from an activity that is only instantiated and not taken through its lifecycle; the
     * view model made in start uses this same flasher, so tests can write its fields directly.
     */
    private val flasher = FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get())
    private lateinit var vm: FlashViewModel
    /**
     * Reads the view model's current state at each access, so asserts always see the latest value
     * rather than a snapshot.
     */
    private val state get() = vm.uiState.value
    private val item = FirmwareItem("fw-1", "标准版", "2.1.0", "1.0.0", 4096L, "ab", true, true)
    private val vehicle = DeviceInfo(-50, "00:11:22:33:44:55", "SN0000000000001")

    @Before
    fun setUp() {
        // Runs before each test, ahead of any view model creation.
        AndroidKeyStoreStandIn.install()
    }

    private fun start() {
        vm = FlashViewModel(flasher, EnvironmentChecker(app) { true }, DeviceMonitor(app, 2),
            AutoCloseWrapper(Resource(app)), ConfigSource(12), DeviceMonitor(app, 1))
    }

    /**
     * Polls up to 1000 rounds; each round runs the main looper's due tasks, then sleeps 10 ms so
     * background work can post back. After about 10 s without the condition it fails, showing the
     * last state.
     */
    private fun settle(until: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        fail("never reached: $state")
    }

    /**
     * Gives the active network capabilities with the VPN transport when on, or with no transports
     * when off; the first test shows VPN on leading to SecurityThreat.VPN.
     */
    private fun vpn(on: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
    }

    /**
     * Behind the licence: what SecureSessionFetch commits onto the flasher (quota, bound vehicle),
     * shown as submitLicense shows it after the server's yes, then the given screen.
     */
    private fun behindLicence(quota: QuotaInfo, boundSn: String?, change: (AppUiState) -> AppUiState) {
        start()
        settle { state.route == FlashPhase.LICENSE }
        // Quota and bound vehicle are written as one step inside flasher.lock.
        synchronized(flasher.lock) {
            flasher.quota = quota
            flasher.boundVehicle = boundSn
        }
        // The HOME state copies quota and boundSn back from the flasher, then change adjusts it,
        // for example to open SCAN or RISK_NOTICE with a firmware already selected.
        vm.stateFlow.value = change(state.copy(route = FlashPhase.HOME, quota = flasher.quota, boundSn = flasher.boundVehicle))
    }

    @Test
    fun blockReasonsBlockEveryActionUntilTheRecheckPasses() {
        vpn(true)
        start()
        settle { state.route == FlashPhase.BLOCKED }
        assertEquals(listOf(SecurityThreat.VPN), state.blockReasons)
        // Snapshot of the blocked state, compared whole once every action below has run.
        val blocked = state
        vm.scanDevice(FlashMode.FLASH)
        vm.submitLicense()
        vm.selectDevice(vehicle)
        vm.beginRestore()
        vm.retryBluetoothConnection()
        assertEquals(blocked, state)
        vpn(false)
        // Calls runSecurityCheck on vm through BoundAction; with the VPN gone the route reaches
        // LICENSE.
        BoundAction(0, vm, FlashViewModel::class.java, "runSecurityCheck", "runSecurityCheck()V", 0, 4).invoke()
        settle { state.route == FlashPhase.LICENSE }
        // No action is called after this, so the return to BLOCKED comes from the view model
        // noticing the network change by itself.
        vpn(true)
        settle { state.route == FlashPhase.BLOCKED }
    }

    @Test
    fun licenceCodeIsNormalisedAndTheServerDecides() {
        start()
        settle { state.route == FlashPhase.LICENSE }
        val type = BoundConsumer(1, vm, FlashViewModel::class.java, "updateLicense", "updateLicense(Ljava/lang/String;)V", 0, 7)
        // Three characters are too few, so submitLicense does not start authorizing.
        type.invoke("abc")
        vm.submitLicense()
        assertFalse(state.isAuthorizing)
        type.invoke("abcd-efgh-ijkl-mnop")
        assertEquals("ABCDEFGH1JK1MN0P", state.licenseCode)
        vm.submitLicense()
        // There is no licence session in this test, so authorizing ends with the device-check
        // failure and the route stays on LICENSE.
        settle { !state.isAuthorizing }
        assertEquals(FlashPhase.LICENSE, state.route)
        assertEquals("设备安全校验未通过，请稍后重试", state.licenseError)
    }

    @Test
    fun homeButtonsFollowTheQuota() {
        behindLicence(QuotaInfo(1, 0), null) { it }
        // With QuotaInfo(1, 0), Callback index 1 leaves the route on HOME, while index 0 below
        // opens SCAN.
        Callback(vm, 1).invoke()
        assertEquals(FlashPhase.HOME, state.route)
        Callback(vm, 0).invoke()
        assertEquals(FlashPhase.SCAN, state.route)
        // No Bluetooth permission is granted in this test, and the scan ends with isScanning false
        // and the scan failure message.
        vm.scan()
        settle { !state.isScanning }
        assertEquals("蓝牙扫描失败，请检查权限、蓝牙状态和车辆距离", state.failureMessage)
    }

    @Test
    fun selectedVehicleIsConnectedAndCanBeRetried() {
        behindLicence(QuotaInfo(1, 1), null) { it.copy(route = FlashPhase.SCAN) }
        vm.selectDevice(vehicle)
        // No vehicle is set up in this test, so the connection attempt ends on FAILURE and the
        // log's first entry is at the BLE_CONNECTION stage.
        settle { state.route == FlashPhase.FAILURE }
        assertEquals(ConnectionState.FAILED, state.connectionAttemptState)
        assertEquals("蓝牙安全连接失败，请靠近车辆后重试", state.failureMessage)
        assertEquals(ProgressStage.BLE_CONNECTION, (state.flashLog.entries[0] as FlashEntry).stage)
        vm.retryBluetoothConnection()
        // Retrying keeps the selected vehicle and moves connectionAttemptId to 2.
        assertEquals(vehicle, state.selectedDevice)
        assertEquals(2L, state.connectionAttemptId)
    }

    @Test
    fun bindingCanBeCancelledOrConfirmed() {
        behindLicence(QuotaInfo(1, 1), null) { it.copy(route = FlashPhase.BINDING, selectedDevice = vehicle) }
        // Cancelling returns HOME and drops the selected vehicle; BINDING is then set again to try
        // the confirm path.
        vm.cancelBinding()
        assertEquals(FlashPhase.HOME, state.route)
        assertNull(state.selectedDevice)
        vm.stateFlow.value = state.copy(route = FlashPhase.BINDING, selectedDevice = vehicle)
        vm.confirmBinding()
        // Confirming fails here and boundSn stays null, so a failed binding leaves no vehicle
        // bound.
        settle { state.route == FlashPhase.FAILURE }
        assertNull(state.boundSn)
    }

    @Test
    fun catalogThatFailsToLoadAsksToReconnect() {
        // loadCatalog suspends, hence runBlocking; with nothing to fetch from, it fails and asks
        // for a reconnect.
        behindLicence(QuotaInfo(1, 1), vehicle.serialNumber) { it.copy(route = FlashPhase.P_KEY, selectedDevice = vehicle) }
        runBlocking { vm.loadCatalog(FlashMode.FLASH) }
        assertEquals(FlashPhase.FAILURE, state.route)
        assertEquals("固件目录加载失败，请重新连接车辆", state.failureMessage)
    }

    @Test
    fun firmwareChoiceLoadsItsRiskNotice() {
        behindLicence(QuotaInfo(1, 1), vehicle.serialNumber) { it.copy(route = FlashPhase.CATALOG, firmwareItems = listOf(item)) }
        // A firmware missing from firmwareItems is ignored; the listed item is selected, and
        // loading its risk notice then fails to FAILURE.
        vm.selectFirmware(item.copy(id = "other"))
        assertNull(state.selectedFirmware)
        vm.selectFirmware(item)
        assertEquals(item, state.selectedFirmware)
        settle { state.route == FlashPhase.FAILURE }
    }

    @Test
    fun riskGateNeedsEveryItemTheReadingTimeAndTheServerWait() {
        behindLicence(QuotaInfo(1, 1), vehicle.serialNumber) { it.copy(route = FlashPhase.RISK_NOTICE, selectedFirmware = item) }
        // The server wait is measured from cooldownStart, set here to now.
        vm.cooldownStart = SystemClock.elapsedRealtime()
        // Items 0 to 5 set bits 0 to 5, giving 63. Toggling item 2 twice clears bit 2 and then
        // sets it again, so the mask is 63 once more.
        for (i in 0 until 6) vm.toggleRiskItem(i)
        vm.toggleRiskItem(2)
        vm.toggleRiskItem(2)
        // Ten seconds of reading time are added, yet the gate stays shut because the wait since
        // cooldownStart has not passed.
        vm.addRiskForegroundTime(10_000)
        assertEquals(63, state.riskGate.checkedMask)
        assertFalse(state.riskGate.isGateSatisfied())
        // idleFor advances the looper clock, and SystemClock.elapsedRealtime with it, by 10 s; one
        // more millisecond of reading then opens the gate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        vm.addRiskForegroundTime(1)
        assertTrue(state.riskGate.isGateSatisfied())
    }

    @Test
    fun backFromTheNoticeDependsOnTheMode() {
        behindLicence(QuotaInfo(1, 1), vehicle.serialNumber) {
            it.copy(route = FlashPhase.RISK_NOTICE, firmwareItems = listOf(item), selectedFirmware = item)
        }
        // In the default mode, back goes to CATALOG and clears the selection; in RESTORE mode,
        // below, it goes to SCAN and empties firmwareItems.
        vm.backToCatalog()
        assertEquals(FlashPhase.CATALOG, state.route)
        assertNull(state.selectedFirmware)
        vm.stateFlow.value = state.copy(route = FlashPhase.RISK_NOTICE, operation = FlashMode.RESTORE, selectedFirmware = item)
        vm.backToCatalog()
        assertEquals(FlashPhase.SCAN, state.route)
        assertEquals(emptyList<Any>(), state.firmwareItems)
    }

    @Test
    fun flashStartNeedsNotificationAccessAndQuota() {
        behindLicence(QuotaInfo(0, 1), vehicle.serialNumber) {
            it.copy(route = FlashPhase.RISK_NOTICE, selectedFirmware = item, riskGate = RiskGateState(63, 10_000, true))
        }
        // Without POST_NOTIFICATIONS, tryFlash stays on RISK_NOTICE and shows the notification
        // message.
        vm.tryFlash()
        assertEquals(FlashPhase.RISK_NOTICE, state.route)
        assertEquals("必须允许通知权限，才能创建受保护的固件刷写任务", state.failureMessage)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // With the permission granted, the first QuotaInfo number of 0 ends on FAILURE with the
        // no-flash-count message.
        vm.tryFlash()
        assertEquals(FlashPhase.FAILURE, state.route)
        assertEquals("当前授权密钥没有可用的刷入次数", state.failureMessage)
    }

    @Test
    fun flashRunsUnderTheForegroundServiceAndAFailureIsShown() {
        behindLicence(QuotaInfo(1, 1), vehicle.serialNumber) {
            it.copy(route = FlashPhase.RISK_NOTICE, selectedFirmware = item, riskGate = RiskGateState(63, 10_000, true))
        }
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // tryFlash starts FlashForegroundService with the START_ACTIVE_FLASH action and a UUID
        // attempt token. The same component is stopped once the job fails.
        vm.tryFlash()
        settle { state.route == FlashPhase.FAILURE }
        val started = shadowOf(app).nextStartedService
        assertEquals("com.fendevex.androidfirmwareflash.action.START_ACTIVE_FLASH", started.action)
        assertTrue(FlashForegroundService.UUID_PATTERN.matches(started.getStringExtra("flash_attempt_token")!!))
        assertEquals(started.component, shadowOf(app).nextStoppedService.component)
        // Without the protected API (no licence session here) the job ends before the vehicle is touched.
        assertEquals("设备安全校验未通过，请稍后重试", state.failureMessage)
        assertFalse(state.emergencyRestoreEligible)
    }

    @Test
    fun restoreStartsAFreshScanInRestoreMode() {
        behindLicence(QuotaInfo(0, 1), vehicle.serialNumber) { it.copy(route = FlashPhase.SUCCESS, selectedFirmware = item) }
        // From SUCCESS, beginRestore opens a new scan in RESTORE mode, and the flash log then
        // holds two entries.
        vm.beginRestore()
        assertEquals(FlashPhase.SCAN, state.route)
        assertEquals(FlashMode.RESTORE, state.operation)
        assertEquals(2, state.flashLog.entries.size)
    }

    @Test
    fun backgroundLocksTheSessionAndReturnRechecks() {
        start()
        settle { state.route == FlashPhase.LICENSE }
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Sending ON_START first makes ON_STOP a real move from STARTED down to CREATED, which the
        // view model's lifecycle observer sees.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Going to the background sends the route to SECURITY_CHECK with the background-lock
        // message; coming back reruns the check and reaches LICENSE.
        settle { state.route == FlashPhase.SECURITY_CHECK }
        assertEquals("应用进入后台，安全会话已清除；请重新输入授权密钥并连接车辆", state.licenseError)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        settle { state.route == FlashPhase.LICENSE }
    }

    @Test
    fun theProviderMakesTheViewModelAndClearingItResetsTheDevice() {
        val graph = DependencyGraph(flasher, EnvironmentChecker(app) { true }, DeviceMonitor(app, 2),
            AutoCloseWrapper(Resource(app)), ConfigSource(12), DeviceMonitor(app, 1))
        val store = ModelStore()
        // The key pairs ViewModelProvider's default key prefix with PersistenceStore's qualified
        // name, and the holder provides a FlashViewModel under it.
        val classKey = KotlinReflection.classKey(PersistenceStore::class.java)
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + classKey.qualifiedName()
        vm = WrappedResponseKeyHolder(store, graph, CopiedHeaderMap(ExtrasDefaults.EMPTY)).provideArgumentHandler(classKey, key) as FlashViewModel
        settle { state.route == FlashPhase.LICENSE }
        vm.updateLicense("ABCD")
        // Clearing the store clears the view model, which empties the licence code and sets the
        // flasher's stop request.
        store.clear()
        assertEquals("", state.licenseCode)
        assertTrue(flasher.stopRequested)
    }
}
