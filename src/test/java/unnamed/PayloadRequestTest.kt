package unnamed

import java.net.URI
import java.security.interfaces.RSAPublicKey
import java.time.Clock
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The payload opener's request (PayloadRequester, ResponseHandler's payload check, MultiStepTask's chunk check) from
 * behind the licence: the identity stored where enrollment stores it and the session token where the opened session puts it.
 */
@RunWith(RobolectricTestRunner::class)
class PayloadRequestTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FirmwareServerStandIn()

    @After
    fun stop() {
        server.close()
        for (name in listOf("emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys", "emf.trustManifest")) System.clearProperty(name)
    }

    @Test
    fun theSealedPayloadOpensOnceAndASecondRequestIsRefused() {
        AndroidKeyStoreStandIn.install()
        server.applySetting()
        val installation = InstallationIdentity(app)
        installation.clearInstallation()
        val keys = installation.enroll(ByteArray(32))
        installation.installClientCertificate(server.issue(keys.publicKey, "3f0c5a52-7c1e-4f4e-9a53-8d6f0f6b2a11", Date(System.currentTimeMillis() + 86_400_000L * 20)), Instant.now())
        val identity = installation.getActiveIdentity(Instant.now())
        server.responseKey = identity.responseKey.publicKey()
        val config = TransportConfig(URI.create("https://firmware.example/v1"), null, null, server.jwe.public as RSAPublicKey,
            server.jws.public as RSAPublicKey, emptyMap()).withSettings()
        val client = FirmwareServiceClient(MutualTlsTransport(app, config, identity), identity, config, Clock.systemUTC())
        client.sessionToken = "session-1"
        val payload = PayloadCheckTest.provc1("AB")
        server.payloads["fw-1"] = payload
        server.containers["fw-1"] = JsonCodec.objectNode(JsonField("format", JsonString("RAW_PROVC1")),
            JsonField("paddingBytes", JsonCodec.numberNode(4)), JsonField("checkWord", JsonCodec.numberNode(PayloadCheckTest.checkWord(payload).toLong())))
        server.quota = 1
        val job = client.createJob("FLASH", "fw-1", "vehicle-token", client.reserveJob("n-3", 63), "2.1")
        val manifest = runBlocking { client.fetchManifest(FlashJob(job)) }.job
        val open = {
            val tracker = ProgressTracker(manifest.size.toInt())
            val dek = client.keyProvider.unwrap(manifest.wrappedDek.ciphertext)
            PayloadRequester.request(client.secondaryTransport, manifest.payloadPath, client.authorizationHeaders(), manifest.payloadContentType,
                MultiStepTask(client, manifest, dek, tracker, ProgressSink {}), DispatchLambda(client))
            ByteArray(tracker.size).also { tracker.buffer.duplicate().apply { clear() }.get(it) }
        }
        assertArrayEquals(payload, open())
        assertEquals("PAYLOAD_UNAVAILABLE", assertThrows(ProtectedError::class.java) { open() }.code)
    }
}
