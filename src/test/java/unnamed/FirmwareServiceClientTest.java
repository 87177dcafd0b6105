/*
 * Runs FirmwareServiceClient over MutualTlsTransport against FirmwareServerStandIn. Setup installs
 * the key store provider, enrols an installation identity, has the server issue a client
 * certificate, and gives the server the identity's response public key. The TransportConfig
 * carries the server's JWE and JWS public keys. One test walks through licence refusal, the BLE
 * profile, the catalog, the risk notice and job reservation against a quota of one. The other
 * tests break the response signatures or the TLS pins and expect the client to refuse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.URI;
import java.time.Clock;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import javax.net.ssl.SSLException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirmwareServiceClientTest {
    FirmwareServerStandIn server;
    FirmwareServiceClient client;
    InstallationIdentity installation;

    @Before
    public void enrolledIdentity() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = new FirmwareServerStandIn();
        server.applySetting();
        installation = new InstallationIdentity(RuntimeEnvironment.getApplication());
        // Clears any identity left by an earlier test before enrolling a new one.
        installation.clearInstallation();
        AttestedIdentity keys = installation.enroll(new byte[32]);
        // The same instant is passed to both the certificate install and getActiveIdentity. The
        // certificate expires 86,400,000 ms times 20, twenty days, after the current time.
        Instant now = Instant.now();
        // stored where enrollment would store it
        installation.installClientCertificate(server.issue(keys.publicKey, "3f0c5a52-7c1e-4f4e-9a53-8d6f0f6b2a11",
                new Date(System.currentTimeMillis() + 86_400_000L * 20)), now);
        ActiveIdentity identity = installation.getActiveIdentity(now);
        server.responseKey = identity.responseKey.publicKey();
        TransportConfig config = new TransportConfig(URI.create("https://firmware.example/v1"), new byte[32], new byte[32], (java.security.interfaces.RSAPublicKey) server.jwe.getPublic(),
                (java.security.interfaces.RSAPublicKey) server.jws.getPublic(),
                Collections.emptyMap()).withSettings();
        client = new FirmwareServiceClient(new MutualTlsTransport(RuntimeEnvironment.getApplication(), config, identity), identity, config, Clock.systemUTC());
    }

    @After
    public void stop() {
        server.close();
        installation.clearInstallation();
        // The emf.* system properties are cleared after each test, so none carries into the next.
        for (String name : new String[]{"emf.baseUrl", "emf.pins", "emf.jweKey", "emf.jwsKey", "emf.releaseKeys"}) System.clearProperty(name);
    }

    @Test
    public void licenceIsRefusedAndJobsBehindItCountQuota() throws Exception {
        // An access code the server does not accept fails with a ProtectedError whose code is
        // ACCESS_CODE_INVALID.
        ProtectedError refusal = assertThrows(ProtectedError.class, () -> client.openAccessSession("ABCDEFGHJKMNPQRS".toCharArray()));
        assertEquals("ACCESS_CODE_INVALID", refusal.code);

        // This is the profile JSON the server sends: scan rules, an MTU of 247, six timeouts and
        // one UART characteristic. The assertions read writeUuid and pKeyMs back from the parsed
        // BleProfile.
        server.bleProfile = JsonCodec.objectNode(new JsonField("scan", JsonCodec.objectNode(new JsonField("nameRegex", new JsonString("^SN[0-9]{13}$")),
                        new JsonField("durationMs", JsonCodec.numberNode(8000)), new JsonField("minimumRssiDbm", JsonCodec.numberNode(-90)),
                        new JsonField("manufacturerIds", new JsonArray(java.util.List.of())), new JsonField("manufacturerDataPrefixes", new JsonArray(java.util.List.of())))),
                new JsonField("mtu", JsonCodec.numberNode(247)), new JsonField("timeouts", JsonCodec.objectNode(new JsonField("connectMs", JsonCodec.numberNode(10000)),
                        new JsonField("negotiationMs", JsonCodec.numberNode(3000)), new JsonField("notificationMs", JsonCodec.numberNode(3000)),
                        new JsonField("writeMs", JsonCodec.numberNode(1000)), new JsonField("responseMs", JsonCodec.numberNode(2000)), new JsonField("pKeyMs", JsonCodec.numberNode(30000)))),
                new JsonField("characteristics", new JsonArray(java.util.List.of(JsonCodec.objectNode(new JsonField("id", new JsonString("uart")),
                        new JsonField("serviceUuid", new JsonString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")), new JsonField("writeUuid", new JsonString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")),
                        new JsonField("notifyUuid", new JsonString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")), new JsonField("writeType", new JsonString("WRITE")))))));
        server.catalog.add(JsonCodec.objectNode(new JsonField("id", new JsonString("fw-1")), new JsonField("version", new JsonString("2.1"))));
        server.riskNotices.put("fw-1", JsonCodec.objectNode(new JsonField("version", new JsonString("n-3")),
                new JsonField("minimumWaitMillis", JsonCodec.numberNode(10000))));
        // With a quota of 1, the first reservation succeeds and the second is refused with
        // QUOTA_UNAVAILABLE.
        server.quota = 1;
        BleProfile profile = client.fetchBleProfile();
        assertEquals("6e400002-b5a3-f393-e0a9-e50e24dcca9e", profile.candidates.get(0).writeUuid);
        assertEquals(30000L, profile.timeouts.pKeyMs);
        assertEquals("fw-1", MiscUtils.getString(client.fetchCatalog("FLASH").get(0), "id"));
        ObjectValueNode notice = client.fetchRiskNotice("fw-1");
        assertEquals(10000L, MiscUtils.getLong(notice, "minimumWaitMillis"));
        // The first reservation passes the notice's version, n-3. The second call passes n-3
        // directly, so its refusal can only come from the quota.
        String reservation = client.reserveJob(MiscUtils.getString(notice, "version"), 63);
        assertEquals("QUOTA_UNAVAILABLE", assertThrows(ProtectedError.class, () -> client.reserveJob("n-3", 63)).code);
        String job = client.createJob("FLASH", "fw-1", "token", reservation, "2.1");
        // finishJob reports a quota of 0, and reservations stay refused afterwards. The refusal
        // already came before the finish, so the reservation is what used up the quota.
        assertEquals(0L, MiscUtils.getLong(client.finishJob(job, true, 9, null, true, Instant.now().toString()), "quota"));
        assertEquals("QUOTA_UNAVAILABLE", assertThrows(ProtectedError.class, () -> client.reserveJob("n-3", 63)).code);
    }

    @Test
    public void badResponseSignatureIsRefused() {
        // With signatures broken, the catalog call must fail verification instead of returning
        // data.
        server.breakSignatures = true;
        assertThrows(ResponseVerificationException.class, () -> client.fetchCatalog("FLASH"));
    }

    @Test
    public void wrongPinRefusesTheConnection() throws Exception {
        TransportConfig pinned = client.config;
        // The URL, JWE and JWS keys and release keys are the same as the working config's, but
        // this config is built directly rather than through withSettings. The TLS handshake must
        // then fail with SSLException.
        TransportConfig wrong = new TransportConfig(pinned.baseUrl, new byte[32], new byte[32], pinned.jwePublicKey, pinned.jwsPublicKey, pinned.releaseTrustedKeys);
        FirmwareServiceClient other = new FirmwareServiceClient(new MutualTlsTransport(RuntimeEnvironment.getApplication(), wrong, client.identity),
                client.identity, wrong, Clock.systemUTC());
        assertThrows(SSLException.class, () -> other.fetchBleProfile());
    }
}
