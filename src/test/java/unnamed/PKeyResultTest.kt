package unnamed

import org.robolectric.Robolectric
import com.fendevex.androidfirmwareflash.MainActivity
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A vehicle picked on the scan screen (selectDevice): the view model waits for its P key and takes
 * the result once (SuspendTask kind 1). From behind the licence: the identity stored where
 * enrollment stores it, the opened session put on the flasher where SecureSessionFetch commits it.
 */
@RunWith(RobolectricTestRunner::class)
class PKeyResultTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FirmwareServerStandIn()
    private val installation = InstallationIdentity(app)
    private val flasher = FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get())
    private val vehiclePassword = ByteArray(32) { (it + 1).toByte() }
    private val vehicle = VehicleStandIn(app, "C0:FF:EE:00:00:01", SN, vehiclePassword, -60)

    @Before
    fun behindTheLicence() {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        val client = OpenedSession.client(app, server, installation)
        OpenedSession.vehicleKey(server, SN, vehiclePassword)
        OpenedSession.commit(flasher, client, null, 300)
    }

    @After
    fun stop() {
        flasher.reset()
        server.close()
        installation.clearInstallation()
        for (name in listOf("emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys")) System.clearProperty(name)
    }

    /** The scan screen shows the vehicle and the user picks it; the state once the attempt has ended. */
    private fun pickTheVehicle(promptSeen: Boolean = false): AppUiState {
        val device = runBlocking { flasher.scan() }.single()
        val vm = FlashViewModel(flasher, EnvironmentChecker(app) { true }, DeviceMonitor(app, 2),
            AutoCloseWrapper(Resource(app)), ConfigSource(12), DeviceMonitor(app, 1))
        settle { vm.uiState.value.route == FlashPhase.LICENSE }
        vm.stateFlow.value = vm.uiState.value.copy(route = FlashPhase.SCAN, quota = flasher.quota, devices = listOf(device))
        vm.selectDevice(device)
        // While the vehicle waits for its P key, the screen asks for it.
        if (promptSeen) settle { vm.uiState.value.awaitingPhysicalPKey }
        settle { vm.uiState.value.route != FlashPhase.P_KEY }
        return vm.uiState.value
    }

    private fun settle(until: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("never reached")
    }

    @Test
    fun pKeyPressedOnAnUnboundLicenceGoesOnToBinding() {
        val state = pickTheVehicle()
        assertEquals(FlashPhase.BINDING, state.route)
        assertEquals(ConnectionState.ACCEPTED, state.connectionAttemptState)
        assertEquals(ProgressStage.BLE_AUTHENTICATED, (state.flashLog.entries.last() as FlashEntry).stage)
    }

    @Test
    fun noPKeyPressEndsWithItsOwnMessage() {
        vehicle.pKeyPressed = false
        val state = pickTheVehicle(promptSeen = true)
        assertEquals(FlashPhase.FAILURE, state.route)
        assertEquals("未收到车辆 P 键确认，请重新连接后再试", state.failureMessage)
    }

    private companion object {
        const val SN = "SN000000000001"
    }
}
