/*
 * Installs AndroidKeyStoreStandIn as the AndroidKeyStore provider and enrols a fresh installation
 * identity. It then runs EnvironmentChecker under an emulator build fingerprint, with a SwitchTask
 * that wraps a FirmwareFlasher. The expected block reasons are EMULATOR alone, and the identity
 * entry must be gone from the store afterwards.
 */
package unnamed

import org.robolectric.Robolectric
import com.fendevex.androidfirmwareflash.MainActivity
import java.security.KeyStore
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/** An untrusted device is blocked, and the start-up check's task (SwitchTask kind 12) deletes the installation identity key. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentCheckTest {
    @After
    fun tearDown() {
        // The provider is removed after each test, and again before installing, so each install
        // starts with no AndroidKeyStore provider registered.
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun anEmulatorIsBlockedAndLosesItsIdentityKey() {
        Security.removeProvider("AndroidKeyStore")
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // the key store stand-in's keys outlive a test: start from a fresh enrolment
        InstallationIdentity(app).apply { deleteIdentity(store) }.enroll(ByteArray(32))
        assertNotNull(InstallationIdentity.findEntry(store))

        // Only the fingerprint is changed before the check, and the expected list holds EMULATOR
        // alone.
        ShadowBuild.setFingerprint("generic/sdk_phone/emu")
        val reasons = runBlocking { EnvironmentChecker(app, SwitchTask(12, FirmwareFlasher(Robolectric.buildActivity(MainActivity::class.java).get()))).findBlockReasons() }
        assertEquals(listOf(SecurityThreat.EMULATOR), reasons)
        assertNull(InstallationIdentity.findEntry(store))
    }
}
