/*
 * Walks InstallationIdentity's state through an enrollment: ENROLL before any key, still ENROLL
 * after attestation, USE_EXISTING once a client certificate chain is installed, and
 * REENROLL_EXPIRED past the leaf's end. The chain is built in the test from a fresh RSA CA that
 * signs a leaf over the enrolled public key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import javax.security.auth.x500.X500Principal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallationIdentityTest {
    @Test
    public void enrollmentRequiredThenReadyThenRenewalRequired() throws Exception {
        // Installed before InstallationIdentity is created.
        AndroidKeyStoreStandIn.install();
        InstallationIdentity identity = new InstallationIdentity(RuntimeEnvironment.getApplication());
        Instant now = Instant.now();
        assertEquals(IdentityState.ENROLL, identity.getIdentityState(now));

        AttestedIdentity keys = identity.enroll(new byte[32]);
        // attested but not yet issued a client certificate
        assertEquals(IdentityState.ENROLL, identity.getIdentityState(now));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair ca = generator.generateKeyPair();
        X500Principal caName = new X500Principal("CN=Installation CA");
        // Both certificates start an hour back so they are valid at now.
        Date from = Date.from(now.minus(1, ChronoUnit.HOURS));
        Date until = Date.from(now.plus(30, ChronoUnit.DAYS));
        // The CA lasts a year and the leaf 30 days, so the expiry checked at the end is the
        // leaf's.
        X509Certificate caCertificate = AndroidKeyStoreStandIn.certificate(caName, caName, ca.getPublic(), ca.getPrivate(),
                BigInteger.ONE, from, Date.from(now.plus(365, ChronoUnit.DAYS)),
                AndroidKeyStoreStandIn.extension("2.5.29.19", true, new byte[]{48, 3, 1, 1, -1}));
        // The leaf carries the enrolled public key and is signed with the CA's private key.
        X509Certificate leaf = AndroidKeyStoreStandIn.certificate(new X500Principal("CN=3f0c5a52-7c1e-4f4e-9a53-8d6f0f6b2a11"), caName,
                keys.publicKey, ca.getPrivate(), BigInteger.TEN, from, until,
                AndroidKeyStoreStandIn.extension("2.5.29.15", true, new byte[]{3, 2, 7, (byte) 0x80}),
                AndroidKeyStoreStandIn.extension("2.5.29.37", false, ComposeUtilsKt.encodeTagged(48, ComposeUtilsKt.encodeOid("1.3.6.1.5.5.7.3.2"))));
        // The leaf comes first, followed by its issuer.
        identity.installClientCertificate(new ArrayList<>(Arrays.asList(leaf, caCertificate)), now);

        assertEquals(IdentityState.USE_EXISTING, identity.getIdentityState(now));
        // One second past the leaf's end date, the identity asks to re-enroll.
        assertEquals(IdentityState.REENROLL_EXPIRED, identity.getIdentityState(until.toInstant().plusSeconds(1)));
    }
}
