/*
 * Runs the licence and session flows against a local firmware server, with the installation
 * identity kept in the test's key store. setUp gives the package one signer, clears any stored
 * installation and starts the server; tearDown closes it and clears the emf.* system properties.
 * One test submits a code through FlashViewModel and expects enrollment to be refused. The other
 * two store an identity directly, one ready and one near expiry. Both expect writePayload to reach
 * the access session, which rejects the code with ACCESS_CODE_INVALID.
 */
package unnamed

import org.robolectric.Robolectric
import com.fendevex.androidfirmwareflash.MainActivity
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import java.security.cert.X509Certificate
import java.time.Instant
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class SecureSessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: FirmwareServerStandIn

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // The host's part: the package's one signer, as an installed APK has it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(ByteArray(64) { it.toByte() }))) }
        // Each test starts without a stored identity, which is why the first one finds ENROLL.
        InstallationIdentity(app).clearInstallation()
        server = FirmwareServerStandIn()
        server.applySetting()
    }

    @After
    fun tearDown() {
        server.close()
        // Cleared after every test so that no server address or key setting carries into the next
        // one.
        for (name in listOf("emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys", "emf.trustManifest")) System.clearProperty(name)
    }

    /** The licence submit runs SecureSessionFetch: the config passes the trust manifest, enrollment is refused by the server. */
    @Test
    fun licenceSubmitShowsTheServersRefusalAndStoresNoIdentity() {
        val flasher = FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get())
        val vm = FlashViewModel(flasher, EnvironmentChecker(app) { true }, DeviceMonitor(app, 2),
            AutoCloseWrapper(Resource(app)), ConfigSource(12), DeviceMonitor(app, 1))
        // The security check must finish and land on LICENSE before a code can be entered.
        settle { vm.uiState.value.route == FlashPhase.LICENSE }
        // Sets the code through updateLicense before submitting, as typing into the field would.
        BoundConsumer(1, vm, FlashViewModel::class.java, "updateLicense", "updateLicense(Ljava/lang/String;)V", 0, 7).invoke("ABCD-EFGH-JKMN-PQRS")
        vm.submitLicense()
        // Waits for the authorizing flag to drop, once the server's answer has been handled.
        settle { !vm.uiState.value.isAuthorizing }
        assertEquals(FlashPhase.LICENSE, vm.uiState.value.route)
        assertEquals("授权密钥无效，请核对后重试", vm.uiState.value.licenseError)
        // Still ENROLL after the refusal, so nothing was stored.
        assertEquals(IdentityState.ENROLL, InstallationIdentity(app).getIdentityState(Instant.now()))
        // No protected API is opened when enrollment fails.
        assertEquals(null, flasher.protectedApi)
    }

    /**
     * Behind enrollment: an identity stored where enrollment stores it. A ready one goes straight to the access
     * session, which refuses the code; the identity stays. One whose certificate nears its end is renewed
     * (a new chain for a staged key from the server's CA).
     */
    @Test
    fun aReadyIdentitySkipsEnrollment() {
        val installation = InstallationIdentity(app)
        // enroll returns the key pair that the server then issues a certificate for.
        val keys = installation.enroll(ByteArray(32))
        val id = "3f0c5a52-7c1e-4f4e-9a53-8d6f0f6b2a11"
        // 30 × 86_400_000 ms is thirty days, far enough ahead that the status is Ready.
        installation.installClientCertificate(server.issue(keys.publicKey, id, java.util.Date(System.currentTimeMillis() + 30 * 86_400_000L)), Instant.now())
        // The server is given the identity's response public key; the renewal test later expects
        // the renewed identity to keep this same key.
        server.responseKey = installation.getActiveIdentity(Instant.now()).responseKey.publicKey()
        assertEquals(InstallationStatus.Ready, installation.currentStatus(Instant.now()))
        // runBlocking lets the suspending writePayload run inside assertThrows, with a fresh
        // FirmwareFlasher starting its own session.
        val refused = assertThrows(ProtectedError::class.java) { runBlocking { FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get()).writePayload("ABCDEFGHJKMNPQRS".toCharArray()) } }
        assertEquals("ACCESS_CODE_INVALID", refused.code)
        // The refused access code leaves the stored identity in use.
        assertEquals(IdentityState.USE_EXISTING, installation.getIdentityState(Instant.now()))
    }

    @Test
    fun aCertificateNearItsEndIsRenewed() {
        val installation = InstallationIdentity(app)
        val keys = installation.enroll(ByteArray(32))
        val id = "3f0c5a52-7c1e-4f4e-9a53-8d6f0f6b2a11"
        // Three days of validity is short enough that the status is RenewalRequired.
        installation.installClientCertificate(server.issue(keys.publicKey, id, java.util.Date(System.currentTimeMillis() + 3 * 86_400_000L)), Instant.now())
        server.responseKey = installation.getActiveIdentity(Instant.now()).responseKey.publicKey()
        assertEquals(InstallationStatus.RenewalRequired, installation.currentStatus(Instant.now()))
        // The leaf certificate before renewal, kept to compare keys afterward.
        val before = installation.getActiveIdentity(Instant.now()).chain[0] as X509Certificate
        // The session start renews, then opens the renewed identity for the access session, which the server refuses.
        val refused = assertThrows(ProtectedError::class.java) { runBlocking { FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get()).writePayload("ABCDEFGHJKMNPQRS".toCharArray()) } }
        assertEquals("ACCESS_CODE_INVALID", refused.code)
        val renewed = installation.getActiveIdentity(Instant.now())
        val leaf = renewed.chain[0] as X509Certificate
        // Renewal issues a certificate for a new key, not the old one.
        assertTrue(leaf.publicKey != before.publicKey)
        // The new certificate keeps the installation id as its subject.
        assertEquals("CN=$id", leaf.subjectX500Principal.name)
        // The new certificate lasts more than 20 days from now, well past the three days of the
        // one it replaced.
        assertTrue(leaf.notAfter.toInstant().isAfter(Instant.now().plus(java.time.Duration.ofDays(20))))
        assertEquals(server.responseKey, renewed.responseKey.publicKey())
        assertEquals(InstallationStatus.Ready, installation.currentStatus(Instant.now()))
    }

    /**
     * Runs the main looper in up to 1000 rounds with a 10 ms pause between them, about ten
     * seconds. It fails with an AssertionError if the condition never holds.
     */
    private fun settle(until: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("never reached")
    }
}
