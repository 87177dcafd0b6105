/*
 * Opens a firmware-service session bound to one `generation` of the flasher and returns its token.
 * It first builds a `TransportConfig` from embedded pins and RSA keys, and wraps any build failure
 * in `DeviceStateException`. It then checks the installation's status and, unless it is ready,
 * enrolls or renews the device identity through `flasher.maintainIdentity`. Next it builds a
 * mutual-TLS client and reserves `flasher.secondaryApi` under `flasher.lock`. After opening the
 * session and fetching the BLE profile, it moves the results into the flasher's fields, but only
 * if the generation and reservation still hold. `secretChars` is zeroed on every exit path.
 */
package unnamed

import java.net.URI
import java.time.Instant
import java.util.Arrays
import java.util.concurrent.CancellationException

/**
 * Holds the flasher whose shared fields are updated, the generation the result must match, and the
 * secret characters. `fetch` overwrites `secretChars` with zeros when it ends, so a second call on
 * the same instance would see only zero characters.
 */
class SecureSessionFetch(
    private val flasher: FirmwareFlasher,
    private val generation: Long,
    private val secretChars: CharArray,
) {

    /**
     * Returns the session token or throws; nothing is written into the flasher unless the final
     * commit check passes.
     */
    suspend fun fetch(): Token {
        // This outer try only zeroes the secret, so a failure during configuration or enrollment
        // still wipes it before the inner try is reached.
        try {
        // Every pin, key identifier and PEM literal is checked or parsed here. Any failure
        // therefore surfaces as one configuration error before any network or identity work
        // starts.
        val config = try {
            val baseUrl = URI("https://firmware.example/v1")
            // Each pin is decoded with a label, "current" or "backup", which is passed along with
            // the pin string.
            val currentPin = decodeSpkiPin("sha256/afQao2xBt/WqGgztd4IlaFBfomP2yPE09jNVzggX/wY=", "current")
            val backupPin = decodeSpkiPin("sha256/pyrkT1WcxicYUjJglhXIERgPWj7UFF4OIpu0+PuSLUE=", "backup")
            "request-2026-07".requireConfigured("server JWE kid")
            "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAzqYrcO2wbICvJWCtUYmx\nYLt7A0XdP0++mxwFNSgEzdQT41tMDYjNmVen/XJRf8pwm4Iuzs08QZ/R44Aqatqr\n0zcJ7N7eE/QGqHafNL+fVcFu3jNek16d0Dir3Da/+cLho4+JTYbL2udcPUTEI9pB\nx6+gZtNzPeClnNl75R/24F20kj1+C0qIX0dzZhxh96GVSJS05dP/KxLRz0B8Dgra\nrSmHoUGLx3UqM5uFmnc0pzUMrQg0H0TrsEnD5VBJo0py1ws1w9VsN4BtR9/pYDLY\nYc421zfoDg2dhGqtI9fLG7XPgv+fphwO6i3oc9dp/bCUx/DiPDXmRcRD0Wg09soE\nJHyT5hdgwHQGsKiD8FamIkTN71jqHBuJyND78D+4kiLDT8nyiJfhBjU8gWiPaGKq\nEAqAjz4h7pXZiRE50tTBc5PwtCGoBKbNdVLhsg4lk5wm2ahiSTXbllHBSf4RXLLj\nwpJqasxhqHbgsQ//DhbxRCB/5wy8WRQpDr/QnwMCDnM3AgMBAAE=\n-----END PUBLIC KEY-----"
                .requireConfigured("server JWE public key")
            // Parses the same PEM literal that was passed to `requireConfigured` just above; the
            // JWE key and the JWS key below follow the same check-then-parse order.
            val jwePublicKey = parseRsaPublicKey(
                "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAzqYrcO2wbICvJWCtUYmx\nYLt7A0XdP0++mxwFNSgEzdQT41tMDYjNmVen/XJRf8pwm4Iuzs08QZ/R44Aqatqr\n0zcJ7N7eE/QGqHafNL+fVcFu3jNek16d0Dir3Da/+cLho4+JTYbL2udcPUTEI9pB\nx6+gZtNzPeClnNl75R/24F20kj1+C0qIX0dzZhxh96GVSJS05dP/KxLRz0B8Dgra\nrSmHoUGLx3UqM5uFmnc0pzUMrQg0H0TrsEnD5VBJo0py1ws1w9VsN4BtR9/pYDLY\nYc421zfoDg2dhGqtI9fLG7XPgv+fphwO6i3oc9dp/bCUx/DiPDXmRcRD0Wg09soE\nJHyT5hdgwHQGsKiD8FamIkTN71jqHBuJyND78D+4kiLDT8nyiJfhBjU8gWiPaGKq\nEAqAjz4h7pXZiRE50tTBc5PwtCGoBKbNdVLhsg4lk5wm2ahiSTXbllHBSf4RXLLj\nwpJqasxhqHbgsQ//DhbxRCB/5wy8WRQpDr/QnwMCDnM3AgMBAAE=\n-----END PUBLIC KEY-----"
            )
            "response-2026-07".requireConfigured("server JWS kid")
            "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAsjMJp66Hi+O7907/lfKx\nEb5ToUhJlFX8tl4Rw3UBhCYX3+eMbDdYsoeZ5Iy4yKjsBJ+DNsAa/6OqMhGKzOhJ\nmyuh+cQTVesEYhOvo9q1ETCCxf6v40srsD30ZnUznDO3XjlBFpGUGcvllhfedD2S\n7ptohWKhjoGToWdJOcgaYVI35mTkJ9sU02bdkq8iBgKSY+e73oGKqvYc8MXeioTA\nFUgwEavD/UKvXt1A6B+MMDvW/cfxu92HUO7VyztG8Oa+eWczZ4xZLO8sIA1CJsVX\nJpsyd/AKEiIUTv8LjrJGSTsIjuXa0RpXVdXHQJkYR7k2N6DFuvrAPeRsT0ZHuG7I\niOYyTJGl4jwSEaBS8l9i5qceI2TszrOjMsH/NiwEBJ3hmpcM6v4nj0PNAALF+3tb\nS5eTKLEhsUMm6TNHxNGvXI692rWwXHztbKnnEoUXzSUNXA5s++HukfGHhds/RNzE\nHCzlxvXjgKb8ZeidiDie/y7KnR5itom2jqtC41qkT+nFAgMBAAE=\n-----END PUBLIC KEY-----"
                .requireConfigured("server JWS public key")
            val jwsPublicKey = parseRsaPublicKey(
                "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAsjMJp66Hi+O7907/lfKx\nEb5ToUhJlFX8tl4Rw3UBhCYX3+eMbDdYsoeZ5Iy4yKjsBJ+DNsAa/6OqMhGKzOhJ\nmyuh+cQTVesEYhOvo9q1ETCCxf6v40srsD30ZnUznDO3XjlBFpGUGcvllhfedD2S\n7ptohWKhjoGToWdJOcgaYVI35mTkJ9sU02bdkq8iBgKSY+e73oGKqvYc8MXeioTA\nFUgwEavD/UKvXt1A6B+MMDvW/cfxu92HUO7VyztG8Oa+eWczZ4xZLO8sIA1CJsVX\nJpsyd/AKEiIUTv8LjrJGSTsIjuXa0RpXVdXHQJkYR7k2N6DFuvrAPeRsT0ZHuG7I\niOYyTJGl4jwSEaBS8l9i5qceI2TszrOjMsH/NiwEBJ3hmpcM6v4nj0PNAALF+3tb\nS5eTKLEhsUMm6TNHxNGvXI692rWwXHztbKnnEoUXzSUNXA5s++HukfGHhds/RNzE\nHCzlxvXjgKb8ZeidiDie/y7KnR5itom2jqtC41qkT+nFAgMBAAE=\n-----END PUBLIC KEY-----"
            )
            "release-2026-07".requireConfigured("current release signing kid")
            "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAsNsD6EBrxPnsVFboDAG2\nUQQ7P0OQPPPa/XA4ZaZljmajDxExRFoYBAY+9eDdfoaPCxWlPcg1OvEweX9F95FO\nhv5uDeza9DCNVWaLQdeUfQAC2Y02Ir0yt5Hj2claxagJyiFNkkTTC+FXlIOB+SDh\n9Mm35sYrpe29t58FoKnWwwdE36LHpP+R/bLU/gwtsH/kDZbPgkTbXVy7RrjZeNom\nEo3k81X1o3qTNB6IjGTmiqFzimfN/sZd1rtv9I7XHNW3zAt7cdqDxIrG5GCTW/xF\ny4C26+VXQQUlWTKh0kW4z5YImlqoyz609/e300vD1HVB9NtETLZOv/bPzNTAVSNu\n4ysaeV8swx/K8hmb0yYveX0kDu3LHNj/HphJxEsDxYPWmkX8Qsp/KOHnsIPE87U1\nXA6C4A1zScBbWQ8y6B6oikiLBV70CqpoKRvF95MGCTBZGt+3Vq/B1eWUxIe2Lfav\nrqo/NvL0NT1qUU6eBI1hFaGzUlITrFPSGRnOcePSGDWRAgMBAAE=\n-----END PUBLIC KEY-----"
                .requireConfigured("current release signing public key")
            // `linkedMapOf` keeps insertion order, so the current release key comes before the
            // backup entry; each entry is keyed by its key identifier string.
            val releaseTrustedKeys = linkedMapOf(
                "release-2026-07" to parseRsaPublicKey(
                    "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAsNsD6EBrxPnsVFboDAG2\nUQQ7P0OQPPPa/XA4ZaZljmajDxExRFoYBAY+9eDdfoaPCxWlPcg1OvEweX9F95FO\nhv5uDeza9DCNVWaLQdeUfQAC2Y02Ir0yt5Hj2claxagJyiFNkkTTC+FXlIOB+SDh\n9Mm35sYrpe29t58FoKnWwwdE36LHpP+R/bLU/gwtsH/kDZbPgkTbXVy7RrjZeNom\nEo3k81X1o3qTNB6IjGTmiqFzimfN/sZd1rtv9I7XHNW3zAt7cdqDxIrG5GCTW/xF\ny4C26+VXQQUlWTKh0kW4z5YImlqoyz609/e300vD1HVB9NtETLZOv/bPzNTAVSNu\n4ysaeV8swx/K8hmb0yYveX0kDu3LHNj/HphJxEsDxYPWmkX8Qsp/KOHnsIPE87U1\nXA6C4A1zScBbWQ8y6B6oikiLBV70CqpoKRvF95MGCTBZGt+3Vq/B1eWUxIe2Lfav\nrqo/NvL0NT1qUU6eBI1hFaGzUlITrFPSGRnOcePSGDWRAgMBAAE=\n-----END PUBLIC KEY-----"
                ),
                run {
                    "release-backup-2026-07".requireConfigured("backup release signing kid")
                    "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA84v1Ivz3MFsvJG2HUnGM\nTwOVj33h992AzLuCAVvJpK65moDhoFVDKcTbESY7toOAJWXGqBaOkLmSuqRN19OX\n6kCpJUWp81Lbp/dUrcPhbD2Cb8K8/7YYQYnaoU23GL2IO18aEhDtXwEvflnwyWfV\np4fSZBYl/EGfESEuxo7hCdRPRpsH0KaAXqChYrfkkDp44oF9bfSKk+i9WFLdbqtP\nnFXA5GVIGEQPCUAaC/dO838ezYlX+jQxvDJINrLV7K2LhaW5NpelxdFiqjam8lVe\nteKroKILMvHIIy4yBJ6drVvkJhwBneKNPsCyS9b7r0Reczyp4Ac2XffNfVd4ihiH\nFPu5u4P5swAv1vCtrT+r9/umj/H+eKjr9D0q4XPzioP/rY98tRO/x/+6pU3WtFX7\nDS85NyJnAh+AQC8lbDShIfKsVAm1xmUom5E79mWKo8QWvrLVVNh7kCdYNL+i7yHh\nL0zkuOoXKo3gUfbqqVelcYwo/iu7RX90qxuC3E9HRGt/AgMBAAE=\n-----END PUBLIC KEY-----"
                        .requireConfigured("backup release signing public key")
                    "release-backup-2026-07" to parseRsaPublicKey(
                        "-----BEGIN PUBLIC KEY-----\nMIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA84v1Ivz3MFsvJG2HUnGM\nTwOVj33h992AzLuCAVvJpK65moDhoFVDKcTbESY7toOAJWXGqBaOkLmSuqRN19OX\n6kCpJUWp81Lbp/dUrcPhbD2Cb8K8/7YYQYnaoU23GL2IO18aEhDtXwEvflnwyWfV\np4fSZBYl/EGfESEuxo7hCdRPRpsH0KaAXqChYrfkkDp44oF9bfSKk+i9WFLdbqtP\nnFXA5GVIGEQPCUAaC/dO838ezYlX+jQxvDJINrLV7K2LhaW5NpelxdFiqjam8lVe\nteKroKILMvHIIy4yBJ6drVvkJhwBneKNPsCyS9b7r0Reczyp4Ac2XffNfVd4ihiH\nFPu5u4P5swAv1vCtrT+r9/umj/H+eKjr9D0q4XPzioP/rY98tRO/x/+6pU3WtFX7\nDS85NyJnAh+AQC8lbDShIfKsVAm1xmUom5E79mWKo8QWvrLVVNh7kCdYNL+i7yHh\nL0zkuOoXKo3gUfbqqVelcYwo/iu7RX90qxuC3E9HRGt/AgMBAAE=\n-----END PUBLIC KEY-----"
                    )
                },
            )
            // `also(::verifyTrustManifest)` returns the config from `withSettings` unchanged, so
            // the manifest check can only reject the config by throwing.
            TransportConfig(
                baseUrl = baseUrl,
                currentPin = currentPin,
                backupPin = backupPin,
                jwePublicKey = jwePublicKey,
                jwsPublicKey = jwsPublicKey,
                releaseTrustedKeys = releaseTrustedKeys,
            ).withSettings().also(::verifyTrustManifest)
        } catch (error: DeviceStateException) {
            // Rethrown as-is so a `DeviceStateException` raised inside the block keeps its own
            // message instead of being wrapped twice.
            throw error
        } catch (error: Throwable) {
            // Every other failure is wrapped with the original kept as the cause.
            throw DeviceStateException("Secure transport configuration is invalid", error)
        }

        val installation = InstallationIdentity(flasher.appContext)
        // Starts at local clock time; each branch other than `Ready` replaces it with the
        // receipt's trusted server time, and that value then selects the identity used for
        // transport.
        var enrolledAt = flasher.clock.instant()
        // A single timestamp serves both the status check and the renewal branch's identity
        // lookup, so both see the same instant.
        val enrollmentTime = flasher.clock.instant()
        when (installation.currentStatus(enrollmentTime)) {
            InstallationStatus.Ready -> Unit
            InstallationStatus.EnrollmentRequired -> {
                // The same verifier is handed to `maintainIdentity` and to `enroll`, so both work
                // against one attestation object tied to this installation.
                val attestation = AttestationVerifier(
                    flasher.appContext,
                    config,
                    installation,
                )
                // `maintainIdentity` receives the generation and supplies the `binding` that the
                // lambda forwards into enrollment; its receipt carries the server time.
                val receipt = flasher.maintainIdentity(generation, attestation) { binding ->
                    EnrollmentCoordinator(
                        flasher.appContext,
                        flasher.clock,
                    ).enroll(attestation, installation, secretChars, binding)
                }
                enrolledAt = receipt.trustedServerTime
            }

            InstallationStatus.RenewalRequired -> {
                val now = enrollmentTime
                // Renewal starts from the identity that is active at `enrollmentTime`, the same
                // instant that produced `RenewalRequired`.
                val identity = installation.getActiveIdentity(now)
                val renewal = CertificateRenewer(
                    flasher.appContext,
                    config,
                    installation,
                    flasher.clock,
                )
                // The renewer object is both the argument to `maintainIdentity` and the one whose
                // `renew` runs inside the lambda.
                val receipt = flasher.maintainIdentity(generation, renewal) { binding ->
                    renewal.renew(identity, binding)
                }
                enrolledAt = receipt.trustedServerTime
            }

            InstallationStatus.PhoneProviderChanged -> {
                // Unlike `EnrollmentRequired`, this branch clears the stored installation first
                // and then enrolls from scratch.
                installation.clearInstallation()
                val attestation = AttestationVerifier(
                    flasher.appContext,
                    config,
                    installation,
                )
                val receipt = flasher.maintainIdentity(generation, attestation) { binding ->
                    EnrollmentCoordinator(
                        flasher.appContext,
                        flasher.clock,
                    ).enroll(attestation, installation, secretChars, binding)
                }
                enrolledAt = receipt.trustedServerTime
            }

            InstallationStatus.KeyUnavailable -> {
                // Same clear-then-enroll sequence as the provider-change branch.
                installation.clearInstallation()
                val attestation = AttestationVerifier(
                    flasher.appContext,
                    config,
                    installation,
                )
                val receipt = flasher.maintainIdentity(generation, attestation) { binding ->
                    EnrollmentCoordinator(
                        flasher.appContext,
                        flasher.clock,
                    ).enroll(attestation, installation, secretChars, binding)
                }
                enrolledAt = receipt.trustedServerTime
            }

            InstallationStatus.CertificateInvalid -> {
                // Same clear-then-enroll sequence; an invalid certificate is not renewed, it is
                // replaced.
                installation.clearInstallation()
                val attestation = AttestationVerifier(
                    flasher.appContext,
                    config,
                    installation,
                )
                val receipt = flasher.maintainIdentity(generation, attestation) { binding ->
                    EnrollmentCoordinator(
                        flasher.appContext,
                        flasher.clock,
                    ).enroll(attestation, installation, secretChars, binding)
                }
                enrolledAt = receipt.trustedServerTime
            }

        }
        // After enrollment or renewal this looks up the identity at server time; for `Ready` it
        // uses local clock time.
        val identity = installation.getActiveIdentity(enrolledAt)
        val transport = MutualTlsTransport(
            flasher.appContext,
            config,
            identity,
        )
        // The one transport object fills both of the first two parameters.
        val firmwareService = FirmwareServiceClient(
            transport,
            transport,
            identity,
            config,
            flasher.clock,
        )
        // Holds the opened session while it still belongs to this method, so that `finally` can
        // close it; it is reset to null once the flasher owns it.
        var opened: AccessSession? = null
        // Stays true until the flasher has taken over the client and the opened session.
        var firmwareServiceOwned = true
        try {
            // Reserves the `secondaryApi` slot only if the generation still matches and neither
            // API slot is occupied. If another fetch or a newer generation is active, nothing is
            // installed.
            val firmwareServiceInstalled = synchronized(flasher.lock) {
                if (flasher.sessionId != generation || flasher.protectedApi != null || flasher.secondaryApi != null) return@synchronized false
                flasher.secondaryApi = firmwareService
                true
            }
            // The throw reaches `finally` with ownership still held here, so the unused client is
            // closed.
            if (!firmwareServiceInstalled) throw CancellationException("Security session changed")
            // Assigned before the profile fetch, so a failed fetch still leads to the session
            // being closed.
            opened = firmwareService.openAccessSession(secretChars)
            // Cancellation passes through unchanged; any other failure becomes an `AuthException`
            // with its cause attached.
            val bleProfile = try {
                firmwareService.fetchBleProfile()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                throw AuthException("BLE resource authorization failed", error)
            }
            val secureToken = Token(opened.token, opened.vehicleId)
            // Commits only if the generation is unchanged and the slot still holds this exact
            // client (`!==` compares identity). For example, if `sessionId` moved from 5 to 6
            // during `openAccessSession`, the commit returns false and everything opened here is
            // closed.
            val committed = synchronized(flasher.lock) {
                if (flasher.sessionId != generation || flasher.secondaryApi !== firmwareService) return@synchronized false
                // Every flasher field is written inside one lock hold, so other code holding the
                // lock sees either none or all of the new state.
                flasher.secondaryApi = null
                flasher.protectedApi = firmwareService
                flasher.firmwareSession = opened
                flasher.bleProfile = bleProfile
                flasher.cursor = opened.token
                flasher.boundVehicle = opened.vehicleId
                true
            }
            if (!committed) throw CancellationException("Security session changed")
            // Ownership of the session and the client now belongs to the flasher; clearing these
            // keeps `finally` from closing them.
            opened = null
            firmwareServiceOwned = false
            return secureToken
        } finally {
            // Wipes the secret on success and on failure alike.
            Arrays.fill(secretChars, '\u0000')
            // On a failed path this frees a slot still held by this client; after a commit the
            // slot is already null, so nothing changes.
            synchronized(flasher.lock) {
                if (flasher.secondaryApi === firmwareService) flasher.secondaryApi = null
            }
            // Closes the session before the client that opened it.
            if (firmwareServiceOwned) {
                opened?.close()
                firmwareService.close()
            }
        }
        } finally {
            // Covers exits from the configuration or enrollment steps; on paths through the inner
            // try the array is zeroed a second time, with the same result.
            Arrays.fill(secretChars, '\u0000')
        }
    }

}
