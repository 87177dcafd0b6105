/*
 * Robolectric tests of payload delivery and failure reporting, run with a client from
 * OpenedSession.client against the server object in this class. The first test opens the sealed
 * payload once, sees a second request refused, and checks that download zeroes its tracker on
 * failure. The second test runs RetryStatusUpdater on jobs whose event lists differ. It then reads
 * the outcome and the events the server recorded.
 */
package unnamed

import org.robolectric.Robolectric
import com.fendevex.androidfirmwareflash.MainActivity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The payload opener's request (PayloadRequester, ResponseHandler's payload check, MultiStepTask's chunk check) and the failure report (RetryStatusUpdater) from
 * behind the licence: the identity stored where enrollment stores it and the session token where the opened session puts it.
 */
@RunWith(RobolectricTestRunner::class)
class PayloadRequestTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = FirmwareServerStandIn()

    @After
    fun stop() {
        // Closes the server and clears the listed system properties so no test sees values another
        // set.
        server.close()
        for (name in listOf("emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys", "emf.trustManifest")) System.clearProperty(name)
    }

    private lateinit var client: FirmwareServiceClient

    @Before
    fun behindTheLicence() {
        // Runs before each test, so each test gets a fresh client and installation identity.
        client = OpenedSession.client(app, server, InstallationIdentity(app))
    }

    @Test
    fun theSealedPayloadOpensOnceAndASecondRequestIsRefused() {
        val payload = PayloadCheckTest.provc1("AB")
        server.payloads["fw-1"] = payload
        server.containers["fw-1"] = JsonCodec.objectNode(JsonField("format", JsonString("RAW_PROVC1")),
            JsonField("paddingBytes", JsonCodec.numberNode(4)), JsonField("checkWord", JsonCodec.numberNode(PayloadCheckTest.checkWord(payload).toLong())))
        server.quota = 1
        val job = client.createJob("FLASH", "fw-1", "vehicle-token", client.reserveJob("n-3", 63), "2.1")
        val fetched = runBlocking { client.fetchManifest(FlashJob(job)) }
        val manifest = fetched.job
        // Fills a fresh manifest-sized tracker: the DEK is unwrapped from the manifest and the
        // payload is streamed through a MultiStepTask. duplicate().clear() copies the whole buffer
        // from index 0 without moving the tracker's own position or limit.
        val open = {
            val tracker = ProgressTracker(manifest.size.toInt())
            val dek = client.keyProvider.unwrap(manifest.wrappedDek.ciphertext)
            PayloadRequester.request(client.secondaryTransport, manifest.payloadPath, client.authorizationHeaders(), manifest.payloadContentType,
                MultiStepTask(client, manifest, dek, tracker, ProgressSink {}), DispatchLambda(client))
            ByteArray(tracker.size).also { tracker.buffer.duplicate().apply { clear() }.get(it) }
        }
        assertArrayEquals(payload, open())
        // A second open of the same payload is refused with code PAYLOAD_UNAVAILABLE.
        assertEquals("PAYLOAD_UNAVAILABLE", assertThrows(ProtectedError::class.java) { open() }.code)
        // The opener (download) zeroes its tracker when the request fails.
        val filled = ProgressTracker(manifest.size.toInt()).apply { write(0, ByteArray(size) { 7 }) }
        // The tracker is filled with 7s first, so the all-zero check below proves download cleared
        // it.
        assertThrows(SecureServiceRejectedException::class.java) { runBlocking { client.download(fetched, filled) {} } }
        assertArrayEquals(ByteArray(filled.size), ByteArray(filled.size).also { filled.buffer.duplicate().apply { clear() }.get(it) })
    }

    /** The failure report (RetryStatusUpdater): a completed event reports success; otherwise a FAILED event is added and the job finishes failed. */
    @Test
    fun theFailureReportFinishesTheJobAsItsEventsSay() {
        server.quota = 2
        // Built on a Robolectric MainActivity because RetryStatusUpdater and jobEvent both take a
        // flasher.
        val flasher = FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get())
        // Creates a new job for each call. Inside runBlocking,
        // suspendCoroutineUninterceptedOrReturn hands invoke the raw continuation and returns its
        // value directly unless it suspends. The result is paired with the events the server
        // recorded for that job.
        val report = { events: List<JobEvent> ->
            val job = client.createJob("FLASH", "fw-1", "vehicle-token", client.reserveJob("n-3", 63), "2.1")
            val batch = FirmwareFlasher.createAction(client, job, events)
            runBlocking {
                suspendCoroutineUninterceptedOrReturn<Any?> { frame ->
                    RetryStatusUpdater(0, batch, flasher, client, FlashJob(job), true, null, null, "IAP_DEVICE_ERROR", null).invoke(this, frame)
                }
            } as FlashOutcome to server.events[job]!!
        }
        // A completed event ends in success with only that one event on the server.
        val (done, doneEvents) = report(listOf(flasher.jobEvent(9, JobEventType.COMPLETED)))
        assertTrue(done.completed)
        assertEquals(1, doneEvents.size)
        // After the IAP_WRITE event at sequence 6, a FAILED event is added as the second entry
        // with sequence 6 + 1 = 7.
        val (failed, failedEvents) = report(listOf(flasher.jobEvent(6, JobEventType.IAP_WRITE)))
        assertFalse(failed.completed)
        assertEquals("FAILED", MiscUtils.getString(failedEvents[1] as ObjectValueNode, "type"))
        assertEquals(7L, MiscUtils.getLong(failedEvents[1] as ObjectValueNode, "sequence"))
        assertEquals(1L, server.quota)
    }
}
