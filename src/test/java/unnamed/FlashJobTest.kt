/*
 * Runs whole flash and restore jobs through FirmwareFlasher and FlashViewModel against
 * FirmwareServerStandIn and VehicleStandIn. Setup grants Bluetooth permissions, opens a session
 * through OpenedSession with a quota of 1, registers the vehicle's key and commits the session to
 * the flasher. prepare does the scan, connect, catalog and risk notice steps. flash then calls
 * FirmwareFlasher.flash directly, while startFromTheScreen drives the view model and polls the
 * main looper until the run leaves FLASHING. The tests check the written image, the CRC and reset
 * flags, the quota, the failure message and the server's event sequence.
 */
package unnamed

import com.fendevex.androidfirmwareflash.MainActivity
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import com.fendevex.androidfirmwareflash.service.FlashForegroundService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A flash and a restore from behind the licence: the installation identity stored where enrollment
 * stores it, the opened session put on the flasher where SecureSessionFetch commits it; then scan,
 * connect (P key), catalog, risk notice and the job against the server and vehicle stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class FlashJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FirmwareServerStandIn()
    private val installation = InstallationIdentity(app)
    private val flasher = FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get())
    private val vehiclePassword = ByteArray(32) { (it + 1).toByte() }
    private val vehicle = VehicleStandIn(app, "C0:FF:EE:00:00:01", SN, vehiclePassword, -60)
    /**
     * The payload comes from PayloadCheckTest.provc1, and badPayloadHeaderStopsBeforeTheVehicle
     * overwrites one of its bytes before the job starts.
     */
    private val payload = PayloadCheckTest.provc1("AB")

    @Before
    fun behindTheLicence() {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        val client = OpenedSession.client(app, server, installation)
        server.quota = 1
        OpenedSession.vehicleKey(server, SN, vehiclePassword)
        OpenedSession.commit(flasher, client, SN, 200)
    }

    @After
    fun stop() {
        flasher.reset()
        server.close()
        installation.clearInstallation()
        // The emf.* system properties are cleared after each test, so none carries into the next.
        for (name in listOf("emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys")) System.clearProperty(name)
    }

    /** Scan, connect (P key), catalog and risk notice, as the screens before the start button run them. */
    private fun prepare(mode: FlashMode): Pair<FirmwareItem, RiskNoticeInfo> = runBlocking {
        // The payload goes to OpenedSession.firmware before the catalog is fetched. single() then
        // requires exactly one scanned device and exactly one catalog item.
        OpenedSession.firmware(server, payload)
        val device = flasher.scan().single()
        assertEquals(SN, flasher.connect(device))
        val item = flasher.fetchCatalog(mode).single()
        item to flasher.fetchRiskNotice(item)
    }

    private fun flash(mode: FlashMode): Any {
        val (item, notice) = prepare(mode)
        // The values 63 and 10_000 match the RiskGateState that the screen path sets, so both
        // paths ask for the same job.
        return runBlocking { flasher.flash(FlashRequest(mode, item, 63, 10_000, notice.version)) }
    }

    /** The start button on the risk notice screen, with every item ticked and the waits over. */
    private fun startFromTheScreen(mode: FlashMode, whileRunning: () -> Unit = {}): AppUiState {
        val (item, notice) = prepare(mode)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val vm = FlashViewModel(flasher, EnvironmentChecker(app) { true }, DeviceMonitor(app, 2),
            AutoCloseWrapper(Resource(app)), ConfigSource(12), DeviceMonitor(app, 1))
        // Waits for the LICENSE route first, then moves the state straight to the risk notice
        // screen with the prepared notice and item and a gate that is already satisfied.
        vm.settle { it.route == FlashPhase.LICENSE }
        vm.riskNotice = notice
        vm.stateFlow.value = vm.uiState.value.copy(route = FlashPhase.RISK_NOTICE, operation = mode, quota = flasher.quota, boundSn = SN,
            selectedFirmware = item, riskGate = RiskGateState(63, 10_000, true))
        vm.tryFlash()
        // The first wait ends once the run leaves FLASHING or moves past PREPARING. whileRunning
        // runs only if the route is still FLASHING at that point, so a run that finishes early
        // never calls it.
        if (vm.settle { it.route != FlashPhase.FLASHING || it.flashProgress.phase != FlashStep.PREPARING }.route == FlashPhase.FLASHING) whileRunning()
        return vm.settle { it.route != FlashPhase.FLASHING }
    }

    /** Runs the main looper (and its clock: the IAP writer waits on it) until the screen state is reached. */
    private fun FlashViewModel.settle(until: (AppUiState) -> Boolean): AppUiState {
        // Makes up to 1500 rounds, each advancing the looper clock by 10 ms and then sleeping 10
        // ms of real time, which is about 15 s of looper time. The real sleep gives work on other
        // threads a chance to progress between idles. The failure message names the route and
        // phase that were reached.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (until(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        throw AssertionError("never reached: ${uiState.value.route} ${uiState.value.flashProgress.phase}")
    }

    @Test
    fun flashWritesTheVehicleAndCountsTheQuotaDown() {
        val result = flash(FlashMode.FLASH)
        // FlashSucceeded carries the quota after the job. For comparison, restore ends with
        // QuotaInfo(1, 0) and a refused CRC ends with QuotaInfo(1, 1).
        assertEquals(QuotaInfo(0, 1), (result as FlashSucceeded).quota)
        assertArrayEquals(payload, vehicle.image.toByteArray())
        assertTrue(vehicle.crcOk!! && vehicle.reset)
        // The job's events as the server recorded them, the IAP begin record (5) among them.
        assertEquals((1L..9L).toList(), server.events.values.single().map { MiscUtils.getLong(it as ObjectValueNode, "sequence") })
    }

    @Test
    fun restoreRunsToSuccessInRestoreMode() {
        val state = startFromTheScreen(FlashMode.RESTORE)
        assertEquals(FlashPhase.SUCCESS, state.route)
        assertEquals(QuotaInfo(1, 0), state.quota)
        assertArrayEquals(payload, vehicle.image.toByteArray())
    }

    @Test
    fun vehicleRefusingTheCrcEndsInFailureEligibleForEmergencyRestore() {
        // This flag is set on VehicleStandIn, and the test expects the resulting refusal to end on
        // the FAILURE route with emergency restore allowed and the quota as shown.
        vehicle.corruptFirstBlock = true
        val state = startFromTheScreen(FlashMode.FLASH)
        assertEquals(FlashPhase.FAILURE, state.route)
        assertEquals("车辆拒绝了固件写入，请使用还原功能或联系管理员", state.failureMessage)
        assertTrue(state.emergencyRestoreEligible)
        assertEquals(QuotaInfo(1, 1), state.quota)
    }

    @Test
    fun serviceStoppedWhileFlashingEndsAsLostProtection() {
        val state = startFromTheScreen(FlashMode.FLASH) {
            // Runs while the route is FLASHING. It takes the service start that the flash queued,
            // then creates, starts and destroys that service mid-job. The run must then fail with
            // nothing written to the vehicle.
            Robolectric.buildService(FlashForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).destroy()
        }
        assertEquals(FlashPhase.FAILURE, state.route)
        assertEquals("刷写保护在执行中丢失，任务已在安全边界终止；请核对车辆状态", state.failureMessage)
        assertEquals(0, vehicle.image.size())
    }

    @Test
    fun badPayloadHeaderStopsBeforeTheVehicle() {
        // Overwrites the payload's second byte, and the job must fail its integrity check without
        // the vehicle being touched.
        payload[1] = '!'.code.toByte()
        val result = flash(FlashMode.FLASH) as FlashFailed
        assertEquals("固件任务未通过完整性校验，未开始写入车辆", result.message)
        assertFalse(result.vehicleTouched)
        assertEquals(0, vehicle.image.size())
    }

    private companion object {
        const val SN = "SN000000000001"
    }
}
