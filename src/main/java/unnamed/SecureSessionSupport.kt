package unnamed

import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.time.Duration
import java.time.Instant
import java.util.Base64

// What SecureSessionFetch calls around the client: the transport config's parts, the installation's
// status, the token it returns.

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

/** An RSA "PUBLIC KEY" PEM block: 3072 bits, exponent 65537 (KeyParserKt's). */
fun parseRsaPublicKey(pem: String): RSAPublicKey = KeyParserKt.parseRsaPublicKey(pem)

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

