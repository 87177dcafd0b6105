/*
 * Runs a whole IAP firmware transfer against VehicleStandIn over Robolectric's Bluetooth. flash
 * scans for one advertisement, connects, authenticates with the vehicle password and streams the
 * image through CallSession, each step using the one before. Progress reports and whether the
 * begin callback ran are kept in the test's fields. The two tests differ only in the CRC passed:
 * one sees the vehicle accept, verify and reset, the other sees it refuse at the CRC step.
 */
package unnamed

import java.util.Base64
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The IAP transfer (CallSession over FirmwareFlasher2) to the vehicle stand-in on an authenticated link. */
@RunWith(RobolectricTestRunner::class)
class IapTransferTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bytes 1 to 32, given to the vehicle directly and, Base64url-encoded without padding, to the
     * BleKeyStore that flash decodes the password from.
     */
    private val vehiclePassword = ByteArray(32) { (it + 1).toByte() }
    private val firmware = ByteArray(300) { (it * 7).toByte() }
    private val vehicle = VehicleStandIn(app, "C0:FF:EE:00:00:01", SN, vehiclePassword, -60)
    private val progress = mutableListOf<FlashProgress>()
    private var beginRecorded = false

    private fun flash(crc: Int) = runBlocking {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        val password = BleKeyStore(linkedMapOf(GattCharacteristic.PASSWORD to
            Base64.getUrlEncoder().withoutPadding().encode(vehiclePassword))).decodePassword()
        val registry = ProfileCache(1)
        val rules = BleScanRules("[0-9A-Z]{14}", 50, -80, setOf(VehicleStandIn.MANUFACTURER), ArrayList<ByteArray>())
        val profile = ConnectRequest(rules, 23, BleTimeouts(1000, 1000, 1000, 1000, 1000, 200),
            arrayListOf(CharacteristicHandle("nordic-uart", VehicleStandIn.UART, VehicleStandIn.RX, VehicleStandIn.TX, CharacteristicWriteType.WRITE)))
        // single() fails the test unless the scan yields exactly one advertisement.
        val advertisement = BleScanController(app, registry).scan(rules).toList().single()
        val link = BleConnection(ProfileCache(app, registry)) {}
        link.connect(advertisement, profile)
        val auth = BleAuthSession(link)
        auth.authenticate(advertisement.name, password, profile.timeouts) {}
        // The image is the 300 firmware bytes written at offset 0.
        val image = ProgressTracker(firmware.size).apply { write(0, firmware) }
        CallSession(VehicleSession(link, auth, SN), SessionConfig(1000, 1000, 1000), { beginRecorded = true }, ProgressReporter { progress += it }::onProgress)
            .runSession(FirmwareImage(image, crc))
    }

    @Test
    fun vehicleReceivesTheBlocksAndTheCrcAndResets() {
        // The CRC is the bitwise complement of the unsigned byte sum, the value this vehicle
        // accepts.
        flash(firmware.fold(0) { sum, b -> sum + (b.toInt() and 255) }.inv())
        assertArrayEquals(firmware, vehicle.image.toByteArray())
        assertTrue(beginRecorded && vehicle.crcOk!! && vehicle.reset)
        // On the screen: writing from 0.25 by the bytes acknowledged, CRC, restart.
        assertEquals(listOf(FlashStep.WRITING, FlashStep.WRITING, FlashStep.WRITING, FlashStep.WRITING, FlashStep.CRC, FlashStep.RESETTING, FlashStep.RESETTING), progress.map { it.phase })
        // Fractions are rounded to whole percent before the comparison.
        assertEquals(listOf(25, 54, 83, 93, 96, 99, 100), progress.map { Math.round(it.fraction * 100) })
    }

    @Test
    fun crcMismatchIsRefusedByTheVehicle() {
        // With CRC 0 the vehicle answers status 1 in the CRC phase. crcOk is non-null, so the
        // check ran, and no reset followed.
        val error = assertThrows(IapStatusException::class.java) { flash(0) }
        assertEquals(WriteState.CRC, error.phase)
        assertEquals(1, error.status)
        assertFalse(vehicle.crcOk!! || vehicle.reset)
    }

    private companion object {
        const val SN = "SN000000000001"
    }
}
