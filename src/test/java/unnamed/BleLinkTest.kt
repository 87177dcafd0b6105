/*
 * Runs BleScanController, BleConnection and BleAuthSession against simulated VehicleStandIn
 * devices under Robolectric. Each test registers one or more vehicles, scans with the shared
 * rules, connects with a profile that has two characteristic candidates, and authenticates with
 * the password that BleKeyStore decodes. The steps list collects each ConnectionState reported by
 * both the connection and the session, so a test can check how far a run got before it failed.
 */
package unnamed

import java.util.Base64
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Scan, connect and authenticate against the vehicle stand-in, and the ways authentication ends in error. */
@RunWith(RobolectricTestRunner::class)
class BleLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val registry = ProfileCache(1)
    private val steps = mutableListOf<ConnectionState>()
    /**
     * These are bytes 1 to 32. The vehicle receives them raw, while the app gets them back through
     * base64url decoding, so the two sides match only if decodePassword round-trips.
     */
    private val vehiclePassword = ByteArray(32) { (it + 1).toByte() }
    // The app's copy comes as the server hands it: 43 base64url characters.
    private val password = BleKeyStore(linkedMapOf(GattCharacteristic.PASSWORD to
        Base64.getUrlEncoder().withoutPadding().encode(vehiclePassword))).decodePassword()
    private val rules = BleScanRules("[0-9A-Z]{14}", 50, -80, setOf(VehicleStandIn.MANUFACTURER), ArrayList<ByteArray>())
    /**
     * Both candidates share RX, TX and write type but differ in service UUID; only the second
     * names VehicleStandIn.UART.
     */
    private val profile = ConnectRequest(
        rules, 23, BleTimeouts(1000, 1000, 1000, 1000, 1000, 200),
        arrayListOf(
            CharacteristicHandle("other-uart", "0000ffe0-0000-1000-8000-00805f9b34fb", VehicleStandIn.RX, VehicleStandIn.TX, CharacteristicWriteType.WRITE),
            CharacteristicHandle("nordic-uart", VehicleStandIn.UART, VehicleStandIn.RX, VehicleStandIn.TX, CharacteristicWriteType.WRITE),
        ),
    )

    @Before
    fun grantBluetooth() {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
    }

    private fun scan() = runBlocking { BleScanController(app, registry).scan(rules).toList() }

    private fun vehicle(sn: String = SN, rssi: Int = -60) = VehicleStandIn(app, "C0:FF:EE:00:00:${sn.takeLast(2)}", sn, vehiclePassword, rssi)

    /**
     * Requires exactly one scanned advertisement, because single() throws otherwise. It connects
     * through a ProfileCache built over the shared registry and then authenticates against the
     * advertised name. The link is closed in finally, so a step that throws still releases it. The
     * result is whatever authenticate returns, which connectsAndAuthenticates expects to be the
     * SN.
     */
    private fun authenticate(password: ByteArray = this.password): String {
        val advertisement = scan().single()
        val link = BleConnection(ProfileCache(app, registry)) { steps += it }
        return runBlocking {
            try {
                link.connect(advertisement, profile)
                BleAuthSession(link).authenticate(advertisement.name, password, profile.timeouts) { steps += it }
            } finally {
                link.close()
            }
        }
    }

    @Test
    fun scanFindsTheVehicleAndDropsOneBelowTheRssiFloor() {
        vehicle()
        // -95 is below the rule's -80 floor, so only SN is found; the registry maps the scan
        // result's opaqueId back to the first vehicle's address.
        vehicle(sn = "SN000000FAR002", rssi = -95)
        val found = scan()
        assertEquals(listOf(SN), found.map { it.name })
        assertEquals("C0:FF:EE:00:00:01", registry.device(found[0].opaqueId).address)
    }

    @Test
    fun connectsAndAuthenticates() {
        vehicle()
        assertEquals(SN, authenticate())
        assertTrue(steps.containsAll(listOf(ConnectionState.ENABLING_NOTIFICATIONS, ConnectionState.WAITING_FOR_P_KEY, ConnectionState.ACCEPTED)))
    }

    @Test
    fun wrongPasswordIsRefusedAtAuth() {
        vehicle()
        val error = assertThrows(BleException::class.java) { authenticate(ByteArray(32) { 7 }) }
        assertEquals("auth refused by the vehicle: status 1", error.message)
    }

    @Test
    fun anotherSnThanAdvertisedIsRefused() {
        // Here the vehicle answers with a different SN from the one it advertises, and the session
        // must fail before it reaches WAITING_FOR_P_KEY.
        vehicle().sn = "SN0000000OTHER"
        assertThrows(IllegalArgumentException::class.java) { authenticate() }
        assertTrue(ConnectionState.PRE_COMM in steps && ConnectionState.WAITING_FOR_P_KEY !in steps)
    }

    @Test
    fun noPKeyPressEndsWhileWaitingForIt() {
        // Without the key press no set_pwd reply arrives, so the run ends with WAITING_FOR_P_KEY
        // as the last recorded step.
        vehicle().pKeyPressed = false
        val error = assertThrows(BleException::class.java) { authenticate() }
        assertEquals("No set_pwd reply from the vehicle", error.message)
        assertEquals(ConnectionState.WAITING_FOR_P_KEY, steps.last())
    }

    @Test
    fun malformedFrameIsRefused() {
        vehicle().malformedPreComm = true
        assertThrows(MalformedFrameException::class.java) { authenticate() }
    }

    private companion object {
        const val SN = "SN000000000001"
    }
}
