/*
 * Builds the JSON enrollment request body for this installation along two paths: one uses attested
 * keys that the identity manager creates from a bootstrap challenge, the other accepts a
 * 16-character access code and generates compatibility keys under the identity lock. Both paths
 * reject an expired challenge and create a CSR whose subject is "emf-" plus the enrollment JWK's
 * key id. They then check that the CSR, the JWKs and, on the challenge path, the attestation
 * certificates carry the expected public keys, that the two keys differ, and that the package name
 * matches a fixed value. The fields are serialized in a fixed order. Any failure after the CSR
 * exists zeroes its byte arrays before rethrowing, and the result carries marker 1 for the
 * challenge path and 0 for the access-code path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;

public final class EnrollmentFlow {
    /**
     * Anchored pattern: exactly 16 characters, each an uppercase ASCII letter or a digit, so
     * "ABCD1234EFGH5678" matches while lowercase letters, dashes or 15 characters do not.
     */
    public static final RegexFilter ACCESS_CODE_PATTERN = new RegexFilter("^[A-Z0-9]{16}$");

    public final InstallationIdentity identityManager;
    /**
     * Application context rather than the caller's context, so a short-lived component passed to
     * the constructor is not held here.
     */
    public final Context appContext;

    public EnrollmentFlow(Context context, InstallationIdentity identityManager) {
        this.identityManager = identityManager;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Turns a certificate list into a JSON array of standard Base64 DER strings, keeping list
     * order, so the leaf that the binding checks read first stays first.
     */
    public static JsonArray buildAttestationChain(ArrayList certs) throws CertificateEncodingException {
        // Accepts 2 to 8 certificates inclusive: a chain of 3 passes, while 1 or 9 is rejected
        // before anything is encoded.
        if (certs.size() < 2 || certs.size() >= 9) {
            RuntimeUtils.failArgument("Attestation chain length is invalid");
            return null;
        }
        ArrayList values = new ArrayList(IterableHelpers.collectionSize(certs));
        for (Object cert : certs) {
            Certificate certificate = (X509Certificate) cert;
            values.add(new JsonString(Base64.getEncoder().encodeToString(certificate.getEncoded())));
        }
        return new JsonArray(values);
    }

    /**
     * Challenge path; the returned body lists the hardware key's attestation chain and, when the
     * response key is wrapped, that key's chain too.
     */
    public final EnrollmentResult enrollWithChallenge(
            BootstrapChallenge challenge,
            long localEpochMs
    ) throws
            PackageManager.NameNotFoundException,
            IOException,
            CloneNotSupportedException,
            KeyStoreException,
            NoSuchAlgorithmException,
            CertificateEncodingException,
            CryptoException {
        // The expiry instant itself counts as expired: with expiry 1000 a local time of 1000 is
        // rejected and 999 proceeds.
        if (localEpochMs >= challenge.localExpiryEpochMs) {
            RuntimeUtils.failArgument("Bootstrap challenge is expired");
            return null;
        }
        // Key creation is bound to the raw challenge bytes, and the returned bundle supplies the
        // signing key pair, both JWKs, the attestation chain and the response-key provider used
        // below.
        EnrollmentKeys keys = this.identityManager.enroll(challenge.challengeBytes);
        CsrResult csr = CsrGenerator.createCsr(
                keys.privateKey,
                keys.publicKey,
                "emf-" + keys.enrollmentJwk.keyId
        );
        try {
            // Constant-time byte comparison of the key embedded in the CSR against the signing
            // key's encoding.
            if (!MessageDigest.isEqual(csr.csrPublicKey, keys.publicKey.getEncoded())) {
                throw new IllegalArgumentException("CSR key binding failed");
            }
            // The first certificate in the attestation chain is taken as the leaf and must certify
            // exactly the signing key.
            if (!Arrays.equals(
                    ((X509Certificate) ListHelpers.first(keys.attestationChain)).getPublicKey().getEncoded(),
                    keys.publicKey.getEncoded()
            )) {
                throw new IllegalArgumentException("mTLS attestation binding failed");
            }
            KeyMaterial responseKey = keys.responseKeyWrapper;
            // Only two response-key forms are accepted: wrapped material, whose own chain leaf
            // must match the response key, or the empty singleton; any other form throws.
            if (responseKey instanceof WrappedKeyMaterial) {
                if (!Arrays.equals(
                        ((X509Certificate) ListHelpers.first(((WrappedKeyMaterial) responseKey).attestationChain)).getPublicKey().getEncoded(),
                        keys.responseKeyProvider.publicKey().getEncoded()
                )) {
                    throw new IllegalArgumentException("Response-key attestation binding failed");
                }
            } else if (!responseKey.equals(EmptyKeyMaterial.INSTANCE)) {
                throw new UnsupportedStateException();
            }
            // Each JWK is turned back into an RSA key and compared by encoding, so a JWK that
            // drifted from the key it describes is caught here.
            if (!Arrays.equals(
                    keys.enrollmentJwk.toRsaPublicKey().getEncoded(),
                    keys.publicKey.getEncoded()
            )) {
                throw new IllegalArgumentException("Enrollment JWS JWK binding failed");
            }
            if (!Arrays.equals(
                    keys.responseJwk.toRsaPublicKey().getEncoded(),
                    keys.responseKeyProvider.publicKey().getEncoded()
            )) {
                throw new IllegalArgumentException("Response JWE JWK binding failed");
            }
            // Equal moduli would mean the same RSA key signs requests and decrypts responses, so
            // the enrollment is refused.
            if (ComparisonUtils.sameValue(
                    keys.publicKey.getModulus(),
                    keys.responseKeyProvider.publicKey().getModulus()
            )) {
                throw new IllegalArgumentException("Enrollment keys are not independent");
            }
            // Both keys pass requireSupportedRsaPublicKey only after the binding checks have
            // succeeded.
            SharedHelpers.requireSupportedRsaPublicKey(keys.publicKey);
            SharedHelpers.requireSupportedRsaPublicKey(keys.responseKeyProvider.publicKey());
            String packageName = this.appContext.getPackageName();
            // The running package name must equal this fixed string, otherwise no request body is
            // produced.
            if (!ComparisonUtils.sameValue(packageName, "com.fendevex.androidfirmwareflash")) {
                throw new IllegalArgumentException("Enrollment package name is not allowed by the frozen contract");
            }
            // A linked map keeps insertion order, so the JSON object's field order matches this
            // listing, and the app version code is a fixed 27.
            LinkedHashMap fields = SharedHelpers.linkedMapOf(
                    new JsonField("challengeId", new JsonString(challenge.challengeId)),
                    new JsonField("challengeBase64Url", new JsonString(challenge.challengeBase64Url)),
                    new JsonField("packageName", JsonCodec.stringNode(packageName)),
                    new JsonField("appVersionCode", JsonCodec.numberNode(27L)),
                    new JsonField("androidApiLevel", JsonCodec.numberNode(Build.VERSION.SDK_INT)),
                    new JsonField(
                            "signingCertificateSha256",
                            new JsonString(this.signingCertificateSha256())
                    ),
                    new JsonField("mtlsCsrPem", new JsonString(csr.toPem())),
                    new JsonField("mtlsJwsAttestationChainDerBase64", buildAttestationChain(keys.attestationChain)),
                    new JsonField("responseEncryptionJwk", keys.responseJwk.toJwk()),
                    new JsonField(
                            "responseKeyStorage",
                            new JsonString(responseKey.storageInfo().storageName)
                    )
            );
            // The response key's attestation chain is added only for wrapped material, as the last
            // field after the storage name.
            if (responseKey instanceof WrappedKeyMaterial) {
                fields.put("responseEncryptionAttestationChainDerBase64", buildAttestationChain(((WrappedKeyMaterial) responseKey).attestationChain));
            }
            byte[] requestBody = JsonCodec.encodeToBytes(new ObjectValueNode(fields));
            // Marker 1 identifies the challenge path; the access-code path passes 0.
            return new EnrollmentResult(keys, csr, requestBody, 1);
        } catch (Throwable e) {
            // Wipe the CSR material before propagating the failure.
            Arrays.fill(csr.encoded, 0, csr.encoded.length, (byte) 0);
            Arrays.fill(csr.requestInfo, 0, csr.requestInfo.length, (byte) 0);
            Arrays.fill(csr.signature, 0, csr.signature.length, (byte) 0);
            ArrayOps.wipe(csr.csrPublicKey);
            // Catching Throwable means the binding checks' IllegalArgumentExceptions as well as
            // JSON or encoding errors all trigger the wipe before being rethrown unchanged.
            throw e;
        }
    }

    /**
     * Access-code path: it needs no attestation chains, the response key storage is reported as a
     * fixed label, and the access code goes into the body.
     */
    public final EnrollmentResult enrollWithAccessCode(
            BootstrapChallenge challenge,
            char[] accessCode,
            long localEpochMs
    ) throws
            PackageManager.NameNotFoundException,
            IOException,
            CloneNotSupportedException,
            KeyStoreException,
            NoSuchAlgorithmException,
            CryptoException {
        if (localEpochMs >= challenge.localExpiryEpochMs) {
            RuntimeUtils.failArgument("Bootstrap challenge is expired");
            return null;
        }
        // The char array is copied to a String both for the pattern match and for the accessCode
        // field further down.
        String accessCodeText = new String(accessCode);
        RegexFilter pattern = EnrollmentFlow.ACCESS_CODE_PATTERN;
        if (!pattern.matches(accessCodeText)) {
            RuntimeUtils.failArgument("Access code is not canonical");
            return null;
        }
        InstallationIdentity identity = this.identityManager;
        CompatibilityInstallation installation;
        // Holding the identity lock makes the existing-identity check, the cleanup and the three
        // identity steps one unit with respect to other holders of that lock, so no two callers
        // can both pass the check and create keys.
        synchronized (identity.lock) {
            KeyStore store = (KeyStore) identity.keyStoreSupplier.get();
            // An installation that already has an enrolled identity must not be overwritten by
            // this path.
            if (InstallationIdentity.findEnrolledIdentity(store) != null) {
                throw new IllegalStateException("An enrolled installation identity already exists");
            }
            IdentityCache cache = identity.cache;
            // The cache may be absent; when present it is invalidated before the stored identity
            // is deleted.
            if (cache != null) {
                cache.invalidate();
            }
            // Leftover keys and cached key objects are cleared first, so the steps below start
            // from an empty identity.
            identity.deleteIdentity(store);
            identity.resetCachedKeys();
            try {
                // TaskChain.runSequence is given three identity steps with modes 3, 0 and 1 in
                // that order, and its result is cast to the compatibility installation holding the
                // new keys.
                installation = (CompatibilityInstallation) TaskChain.runSequence(
                        new IdentityStep(identity, store, 3),
                        new IdentityStep(identity, store, 0),
                        new IdentityStep(identity, store, 1)
                );
            } catch (Throwable e) {
                // Best-effort cleanup; the original failure is rethrown.
                try {
                    identity.deleteIdentity(store);
                } catch (Throwable ignored) {
                }
                // If the cleanup delete itself throws, that error is swallowed so the step failure
                // is what the caller sees.
                throw e;
            }
        }
        // The CSR is created after the lock is released, from keys that now exist in the store.
        CsrResult csr = CsrGenerator.createCsr(
                installation.privateKey,
                installation.publicKey,
                "emf-" + installation.enrollmentJwk.keyId
        );
        try {
            // Same CSR, JWK and independence checks as the challenge path, but without
            // attestation-chain checks.
            if (!MessageDigest.isEqual(csr.csrPublicKey, installation.publicKey.getEncoded())) {
                throw new IllegalArgumentException("Compatibility CSR key binding failed");
            }
            if (!Arrays.equals(
                    installation.enrollmentJwk.toRsaPublicKey().getEncoded(),
                    installation.publicKey.getEncoded()
            )) {
                throw new IllegalArgumentException("Compatibility JWS JWK binding failed");
            }
            if (!Arrays.equals(
                    installation.responseJwk.toRsaPublicKey().getEncoded(),
                    installation.responseKeyProvider.publicKey().getEncoded()
            )) {
                throw new IllegalArgumentException("Compatibility response JWK binding failed");
            }
            if (ComparisonUtils.sameValue(
                    installation.publicKey.getModulus(),
                    installation.responseKeyProvider.publicKey().getModulus()
            )) {
                throw new IllegalArgumentException("Compatibility keys are not independent");
            }
            SharedHelpers.requireSupportedRsaPublicKey(installation.publicKey);
            SharedHelpers.requireSupportedRsaPublicKey(installation.responseKeyProvider.publicKey());
            String packageName = this.appContext.getPackageName();
            if (!ComparisonUtils.sameValue(packageName, "com.fendevex.androidfirmwareflash")) {
                throw new IllegalArgumentException("Compatibility package name is not allowed by the frozen contract");
            }
            // A plain array keeps these fields in listing order when serialized, and the access
            // code is sent as its canonical text.
            JsonField[] fields = new JsonField[]{
                    new JsonField("challengeId", new JsonString(challenge.challengeId)),
                    new JsonField("challengeBase64Url", new JsonString(challenge.challengeBase64Url)),
                    new JsonField("packageName", JsonCodec.stringNode(packageName)),
                    new JsonField("appVersionCode", JsonCodec.numberNode(27L)),
                    new JsonField("androidApiLevel", JsonCodec.numberNode(Build.VERSION.SDK_INT)),
                    new JsonField(
                            "signingCertificateSha256",
                            new JsonString(this.signingCertificateSha256())
                    ),
                    new JsonField("mtlsCsrPem", new JsonString(csr.toPem())),
                    new JsonField("responseEncryptionJwk", installation.responseJwk.toJwk()),
                    new JsonField("responseKeyStorage", new JsonString("hardware_wrapped_software")),
                    new JsonField("accessCode", new JsonString(accessCodeText))
            };
            byte[] requestBody = JsonCodec.encodeToBytes(JsonCodec.objectOf(fields));
            // Marker 0 identifies the access-code path.
            return new EnrollmentResult(installation, csr, requestBody, 0);
        } catch (Throwable e) {
            // Wipe the CSR material before propagating the failure.
            Arrays.fill(csr.encoded, 0, csr.encoded.length, (byte) 0);
            Arrays.fill(csr.requestInfo, 0, csr.requestInfo.length, (byte) 0);
            Arrays.fill(csr.signature, 0, csr.signature.length, (byte) 0);
            ArrayOps.wipe(csr.csrPublicKey);
            throw e;
        }
    }

    /**
     * Returns the encoded SHA-256 digest of the app's sole APK signing certificate.
     */
    public final String signingCertificateSha256() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        // From API 33 the package info is requested with the flags object that
        // TextLayoutCompat.createPackageInfoFlags builds; older releases pass the
        // GET_SIGNING_CERTIFICATES integer flag.
        SigningInfo signingInfo = (Build.VERSION.SDK_INT >= 33
                ? this.appContext.getPackageManager().getPackageInfo(
                this.appContext.getPackageName(),
                TextLayoutCompat.createPackageInfoFlags()
        )
                : this.appContext.getPackageManager().getPackageInfo(
                this.appContext.getPackageName(),
                PackageManager.GET_SIGNING_CERTIFICATES
        )).signingInfo;
        // Missing signing information or a missing signer array is a state failure, separate from
        // the signer-count check.
        if (signingInfo == null) {
            RuntimeUtils.failState("APK signing certificate is unavailable");
            return null;
        }
        Signature[] signers = signingInfo.getApkContentsSigners();
        if (signers == null) {
            RuntimeUtils.failState("APK signing certificate is unavailable");
            return null;
        }
        // Exactly one current signer is required, so an APK with two signers is rejected rather
        // than having one picked.
        if (signers.length != 1) {
            RuntimeUtils.failArgument("Multiple APK signers are not supported");
            return null;
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The digest covers the certificate's encoded bytes as returned by Signature.toByteArray.
        byte[] digestBytes = digest.digest(signers[0].toByteArray());
        try {
            // The finally block zeroes the raw digest after encoding, whether or not
            // ByteEncoding(17) throws.
            return ArrayOps.encodeWith(digestBytes, new ByteEncoding(17));
        } finally {
            Arrays.fill(digestBytes, 0, digestBytes.length, (byte) 0);
        }
    }
}
