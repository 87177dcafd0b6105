package unnamed

import android.content.Context
import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.time.Duration
import java.time.Instant
import java.util.Base64

// What SecureSessionFetch calls around the client: the transport config's parts, the installation's
// status, the token it returns. The PEM and network checks are KeyParserKt's (still pending), for
// Kotlin callers and for CertificateRenewer meanwhile.

/** What fetch returns: the quota and the bound vehicle it committed onto the flasher. */
class Token(@JvmField val quota: QuotaInfo, @JvmField val vehicleId: String?)

/** A pin "sha256/<base64 of 32 bytes>". */
fun decodeSpkiPin(pin: String, name: String): ByteArray {
    require(pin.startsWith("sha256/")) { "TLS $name pin is invalid" }
    return Base64.getDecoder().decode(pin.removePrefix("sha256/")).also { require(it.size == 32) { "TLS $name pin is invalid" } }
}

/** A build-time value must be set. */
fun String.requireConfigured(name: String): String {
    if (isBlank()) throw DeviceStateException("Secure transport $name is not configured", null)
    return this
}

/** An RSA "PUBLIC KEY" PEM block: 3072 bits, exponent 65537. */
fun parseRsaPublicKey(pem: String): RSAPublicKey {
    val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pemBlock(pem, "PUBLIC KEY"))) as RSAPublicKey
    require(key.modulus.bitLength() == 3072) { "RSA key must be exactly 3072 bits" }
    require(key.publicExponent == JoseUtils.PUBLIC_EXPONENT) { "RSA exponent must be 65537" }
    return key
}

/** One X.509 "CERTIFICATE" PEM block. */
fun parsePem(pem: String): X509Certificate =
    CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(pemBlock(pem, "CERTIFICATE"))) as X509Certificate

private fun pemBlock(pem: String, label: String): ByteArray {
    val text = pem.trimEnd()
    require(pem.length <= 32768 && text.startsWith("-----BEGIN $label-----") && text.endsWith("-----END $label-----")) { "PEM block is invalid" }
    return Base64.getMimeDecoder().decode(text.removePrefix("-----BEGIN $label-----").removeSuffix("-----END $label-----"))
}

/** The network must show no VPN, no system proxy, and be readable (KeyParserKt.checkNetworkSecurity). */
fun checkKeychain(environment: NetworkEnvironment) {
    check(!environment.vpn && !environment.systemProxy && environment.securityMonitor) { "Network security environment is blocked" }
}

fun verifyTrustManifest(config: TransportConfig) = MiscUtils.verifyTrustManifest(config)

/** What the installation identity allows now (InstallationIdentity.getIdentityState, renewal 7 days before expiry). */
enum class InstallationStatus { Ready, EnrollmentRequired, RenewalRequired, PhoneProviderChanged, KeyUnavailable, CertificateInvalid }

fun InstallationIdentity.currentStatus(now: Instant): InstallationStatus = try {
    when (getIdentityState(now)) {
        IdentityState.ENROLL -> InstallationStatus.EnrollmentRequired
        IdentityState.REENROLL_INCOMPATIBLE -> InstallationStatus.PhoneProviderChanged
        IdentityState.REJECT_INVALID, IdentityState.REENROLL_EXPIRED -> InstallationStatus.CertificateInvalid
        else -> {
            val leaf = getActiveIdentity(now).chain[0] as X509Certificate
            if (now.plus(Duration.ofDays(7)).isBefore(leaf.notAfter.toInstant())) InstallationStatus.Ready else InstallationStatus.RenewalRequired
        }
    }
} catch (e: Exception) {
    InstallationStatus.KeyUnavailable
}

/** maintainIdentity with the task handed to the operation (the binding enrollment and renewal run under). */
fun <T> FirmwareFlasher.maintainIdentity(generation: Long, task: IdentityTask, operation: (IdentityTask) -> T): T =
    maintainIdentity(generation, task) { operation(task) }

/**
 * The server's BLE profile {scan {nameRegex, durationMs, minimumRssiDbm, manufacturerIds, manufacturerDataPrefixes},
 * mtu, timeouts {connectMs, negotiationMs, notificationMs, writeMs, responseMs, pKeyMs}, characteristics [{id, serviceUuid, writeUuid, notifyUuid, writeType}]}.
 */
fun bleProfileOf(json: ObjectValueNode): BleProfile {
    val scan = MiscUtils.getObject(json, "scan")!!
    val t = MiscUtils.getObject(json, "timeouts")!!
    val strings = { node: ObjectValueNode, name: String -> MiscUtils.getArray(node, name)!!.items.map { (it as JsonString).value } }
    return BleProfile(
        BleScanRules(MiscUtils.getString(scan, "nameRegex"), MiscUtils.getLong(scan, "durationMs"), MiscUtils.getLong(scan, "minimumRssiDbm").toInt(),
            MiscUtils.getArray(scan, "manufacturerIds")!!.items.map { (it as JsonNumber).value.toInt() }.toSet(),
            ArrayList(strings(scan, "manufacturerDataPrefixes").map { Base64Url.decodeBase64Url(it, true) })),
        MiscUtils.getLong(json, "mtu").toInt(),
        BleTimeouts(MiscUtils.getLong(t, "connectMs"), MiscUtils.getLong(t, "negotiationMs"), MiscUtils.getLong(t, "notificationMs"),
            MiscUtils.getLong(t, "writeMs"), MiscUtils.getLong(t, "responseMs"), MiscUtils.getLong(t, "pKeyMs")),
        ArrayList(MiscUtils.getArray(json, "characteristics")!!.items.map {
            val c = it as ObjectValueNode
            CharacteristicHandle(MiscUtils.getString(c, "id"), MiscUtils.getString(c, "serviceUuid"), MiscUtils.getString(c, "writeUuid"),
                MiscUtils.getString(c, "notifyUuid"), CharacteristicWriteType.valueOf(MiscUtils.getString(c, "writeType")!!))
        }),
    )
}

/**
 * Renews the active identity's client certificate: a challenge, a staged key and CSR (CN emf-renew-<alias hash>),
 * POST installations/renew over the current mTLS identity with the staged key's attestation chain; the answer is
 * checked and installed (renewCertificate). The staged key is deleted unless all of it succeeds. These are the steps of
 * GattOperationContinuation's renewal case, which waits in pending/ (when it compiles this hands on to it).
 */
fun CertificateRenewer.renew(identity: ActiveIdentity, binding: IdentityTask): EnrollmentReceipt {
    checkNotCancelled()
    val leaf = identity.chain[0] as X509Certificate
    leaf.checkValidity()
    val name = leaf.subjectX500Principal.getName("RFC2253")
    require(name.startsWith("CN=") && ',' !in name) { "Client certificate installation id is invalid" }
    val installationId = name.removePrefix("CN=").lowercase()
    java.util.UUID.fromString(installationId)
    val request = Request(appContext, storage, certStore, clock, 16)
    register(request)
    val challenge = try {
        request.fetchChallenge(request.clock.millis())
    } finally {
        unregister(request)
        request.release()
    }
    challenge.use {
        checkNotCancelled()
        val serverClock = java.time.Clock.offset(clock, Duration.ofMillis(challenge.serverClockOffsetMillis))
        val staged = certStore.renew(challenge.challengeBytes)
        var success = false
        try {
            val csr = CsrGenerator.createCsr(staged.privateKey, staged.publicKey, "emf-renew-" + Integer.toHexString(staged.alias.hashCode()))
            val body = JsonCodec.encodeToBytes(JsonCodec.objectNode(JsonField("challengeId", JsonString(challenge.challengeId)),
                JsonField("challengeBase64Url", JsonString(challenge.challengeBase64Url)), JsonField("mtlsCsrPem", JsonString(csr.toPem())),
                JsonField("mtlsJwsAttestationChainDerBase64", JsonArray(staged.chain.map { JsonString(Base64.getEncoder().encodeToString((it as X509Certificate).encoded)) }))))
            val client = AttestationClient(appContext, storage, identity, serverClock, 48)
            register(client)
            try {
                val response = HttpPostHelper.post(client, "/v1/installations/renew", body, null, 20)
                checkNotCancelled()
                if (response.statusCode != 200) throw CertificateRenewer.errorFor(response)
                val receipt = parseReceipt(response.body, installationId, staged, serverClock)
                checkNotCancelled()
                success = true
                return receipt
            } finally {
                body.fill(0)
                unregister(client)
                client.release()
            }
        } finally {
            if (!success) certStore.deleteStagedIdentity(staged)
        }
    }
}
