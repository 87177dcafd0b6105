package unnamed

import android.content.Context
import java.net.URI
import java.security.interfaces.RSAPublicKey
import java.time.Clock
import java.time.Instant
import java.util.Base64
import java.util.Date

/**
 * What the tests behind the licence share: the installation identity stored where enrollment stores
 * it, and the opened session put on the flasher where SecureSessionFetch commits it. The licence
 * check itself is never passed: the server stand-in refuses it.
 */
object OpenedSession {
    /** The identity (a 20-day certificate from the stand-in's CA) and a signed client over it. */
    fun client(app: Context, server: FirmwareServerStandIn, installation: InstallationIdentity): FirmwareServiceClient {
        AndroidKeyStoreStandIn.install()
        server.applySetting()
        installation.clearInstallation()
        val keys = installation.enroll(ByteArray(32))
        val now = Instant.now()
        installation.installClientCertificate(server.issue(keys.publicKey, "3f0c5a52-7c1e-4f4e-9a53-8d6f0f6b2a11", Date(System.currentTimeMillis() + 86_400_000L * 20)), now)
        val identity = installation.getActiveIdentity(now)
        server.responseKey = identity.responseKey.publicKey()
        val config = TransportConfig(URI.create("https://firmware.example/v1"), ByteArray(32), ByteArray(32),
            server.jwe.public as RSAPublicKey, server.jws.public as RSAPublicKey, emptyMap()).withSettings()
        val client = FirmwareServiceClient(MutualTlsTransport(app, config, identity), identity, config, Clock.systemUTC())
        client.sessionToken = "session-1"
        return client
    }

    /** The vehicle's BLE password and auth token as the server hands them out by SN. */
    fun vehicleKey(server: FirmwareServerStandIn, sn: String, password: ByteArray) {
        server.vehicleKeys[sn] = JsonCodec.objectNode(JsonField("password", JsonString(Base64.getUrlEncoder().withoutPadding().encodeToString(password))),
            JsonField("authToken", JsonString("vehicle-token")))
    }

    /** What SecureSessionFetch commits once the licence was accepted: client, session, BLE profile, quota, bound vehicle. */
    fun commit(flasher: FirmwareFlasher, client: FirmwareServiceClient, boundSn: String?, iapTimeout: Long) {
        val rules = BleScanRules("[0-9A-Z]{14}", 50, -80, setOf(VehicleStandIn.MANUFACTURER), ArrayList<ByteArray>())
        val profile = BleProfile(rules, 23, BleTimeouts(1000, 1000, 1000, 1000, 1000, iapTimeout),
            arrayListOf(CharacteristicHandle("nordic-uart", VehicleStandIn.UART, VehicleStandIn.RX, VehicleStandIn.TX, CharacteristicWriteType.WRITE)))
        synchronized(flasher.lock) {
            flasher.protectedApi = client
            flasher.accessSession = AccessSession(QuotaInfo(1, 1), boundSn)
            flasher.bleProfile = profile
            flasher.cursor = QuotaInfo(1, 1)
            flasher.boundVehicle = boundSn
        }
    }

    /** Firmware fw-1 as the server serves it: catalog entry, RAW_PROVC1 payload and container, and a risk notice. */
    fun firmware(server: FirmwareServerStandIn, payload: ByteArray) {
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(payload).joinToString("") { "%02x".format(it) }
        server.catalog.add(JsonCodec.objectNode(JsonField("id", JsonString("fw-1")), JsonField("version", JsonString("2.1")),
            JsonField("size", JsonCodec.numberNode(payload.size.toLong())), JsonField("digest", JsonString(digest))))
        server.payloads["fw-1"] = payload
        server.containers["fw-1"] = JsonCodec.objectNode(JsonField("format", JsonString("RAW_PROVC1")),
            JsonField("paddingBytes", JsonCodec.numberNode(4)), JsonField("checkWord", JsonCodec.numberNode(PayloadCheckTest.checkWord(payload).toLong())))
        server.riskNotices["fw-1"] = JsonCodec.objectNode(JsonField("version", JsonString("n-3")),
            JsonField("expiresAt", JsonString(Instant.now().plusSeconds(600).toString())))
    }
}
