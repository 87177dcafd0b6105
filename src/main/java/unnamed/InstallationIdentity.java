/*
 * Manages an installation's device identity in the Android Keystore. The identity is an RSA
 * mTLS/JWS signing key kept under one of two alternating aliases, plus a separate RSA response
 * key. The response key lives either as a Keystore decryption entry or as a software key wrapped
 * into a no-backup file, where the wrap comes from an HMAC key or from the mTLS key itself.
 * Enrollment and renewal generate attested keys, trying 3072 bits and then 2048. Installing a
 * server-issued chain makes an alias active, and findActiveAlias recognises that chain by its
 * missing attestation extension. The stateful entry points hold the shared lock, fetch the
 * KeyStore from keyStoreSource and re-check Keystore authorizations before returning keys, while
 * checked failures escape unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.security.auth.Destroyable;
import javax.security.auth.x500.X500Principal;

public final class InstallationIdentity implements FallbackHandler {
  /**
   * The two identity aliases take turns: renewal generates under whichever one is not active, and
   * promotion deletes the other, so the active alias flips on every successful renewal.
   */
  private static final String MTLS_AUTHORITY_ALIAS = "emf.installation.mtls-jws.v1";
  private static final String MTLS_RENEWAL_ALIAS = "emf.installation.mtls-jws.renewal.v1";
  /**
   * Only one response-key storage mode may exist at a time; loadResponseKey rejects combinations
   * of these aliases and the wrapped file.
   */
  private static final String RESPONSE_JWE_ALIAS = "emf.installation.response-jwe.v1";
  private static final String RESPONSE_WRAPPER_ALIAS = "emf.installation.response-wrap.v1";
  private static final String RESPONSE_HMAC_ALIAS = "emf.installation.response-hmac.v1";
  /**
   * A regular file with this name in the no-backup directory marks a compatibility identity, which
   * relaxes several runtime checks on the mTLS key.
   */
  private static final String COMPATIBILITY_MARKER_NAME =
      "evmf_identity_compat_v1";
  /**
   * OID of the Android Key Attestation extension. Keystore-generated attested leaves carry it,
   * while certificates issued by the server do not, and the rest of the class tells the two apart
   * by this.
   */
  private static final String ANDROID_KEY_ATTESTATION_OID = "1.3.6.1.4.1.11129.2.1.17";
  /**
   * Extended key usage OID for TLS client authentication, required on every accepted client leaf.
   */
  private static final String TLS_CLIENT_AUTH_EKU = "1.3.6.1.5.5.7.3.2";
  /**
   * Key sizes accepted for Keystore generation. enroll and renew pass 3072 for the first attempt
   * and 2048 for the second.
   */
  public static final Set<Integer> RSA_KEY_SIZES = SetFactory.of(
      new Integer[]{3072, 2048});
  /**
   * Iteration order matters: findEntry returns the first alias present, and cleanup loops delete
   * in this order.
   */
  public static final List<String> IDENTITY_ALIASES = ListFactory.of(
      new String[]{MTLS_AUTHORITY_ALIAS, MTLS_RENEWAL_ALIAS});

  /**
   * Captured once at construction. createAttestedIdentity and createWrappedResponseKey accept only
   * 29 through 36, and paths needing OAEP with an MGF1 digest require 35 or higher.
   */
  public final int apiLevel;
  public final KeyStoreSource keyStoreSource;
  public final KeyStoreSource keyStoreSupplier;
  public final g70 keyStoreProvider;
  public IdentityCache cache;
  public final SecureRandom random;
  /**
   * Guards every multi-step read and write of the key store, so enrollment, renewal, promotion and
   * state queries cannot interleave.
   */
  public final Object lock;
  /**
   * Null when no no-backup directory can be resolved. Every wrapped response-key path then refuses
   * to run.
   */
  public final WrappedResponseKeyFile wrappedKeyFile;
  /**
   * Null under the same conditions as wrappedKeyFile. A null marker counts as absent, which keeps
   * the strict checks in force.
   */
  public final File compatibilityMarker;

  public InstallationIdentity(
      final Context context) {
    // Stored separately from the live Build value so both the recorded level and the runtime level
    // can be compared where an API feature is needed.
    this.apiLevel = Build.VERSION.SDK_INT;
    this.keyStoreSource = new DefaultKeyStoreSource(3);
    this.keyStoreSupplier = this.keyStoreSource;
    this.keyStoreProvider = this.keyStoreSource::get;
    this.random = new SecureRandom();
    this.lock = new Object();
    this.wrappedKeyFile = resolveWrappedResponseKeyFile(context);
    this.compatibilityMarker = resolveCompatibilityMarker(context);
  }

  /**
   * Returns null when the context, its application context or the no-backup directory is missing.
   * Otherwise it points at a fixed file name inside that directory.
   */
  private static WrappedResponseKeyFile resolveWrappedResponseKeyFile(
      final Context context) {
    if (context == null) {
      return null;
    }
    final Context applicationContext = context.getApplicationContext();
    if (applicationContext == null) {
      return null;
    }
    final File directory = applicationContext.getNoBackupFilesDir();
    return directory == null
        ? null
        : new WrappedResponseKeyFile(
            new File(directory, "response-jwe-key.v1"));
  }

  /**
   * Uses the same null rules as resolveWrappedResponseKeyFile. Only the location is computed here;
   * the marker file itself is created by createCompatibilityMarker.
   */
  private static File resolveCompatibilityMarker(
      final Context context) {
    if (context == null) {
      return null;
    }
    final Context applicationContext = context.getApplicationContext();
    if (applicationContext == null) {
      return null;
    }
    final File directory = applicationContext.getNoBackupFilesDir();
    return directory == null
        ? null
        : new File(directory, COMPATIBILITY_MARKER_NAME);
  }

  /**
  * Checks the length, validity dates, signatures, and leaf/issuer usage of a
  * client certificate chain.
  */
  public static void validateClientChain(
      final ArrayList<X509Certificate> chain,
      final Instant validationTimestamp)
      throws InvalidKeyException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      SignatureException,
      CertificateException {
    // A chain of 2 to 4 certificates passes. For example, leaf, intermediate and root gives 3,
    // while 1 or 5 certificates are rejected before any cryptographic work.
    final int size = chain.size();
    if (size < 2 || size >= 5) {
      Failures.illegalArgument("Invalid client certificate chain length");
      return;
    }
    // Every certificate must be valid at the same instant. checkValidity throws as soon as one
    // certificate is expired or not yet valid.
    final Date validationDate = Date.from(validationTimestamp);
    for (final X509Certificate certificate : chain) {
      certificate.checkValidity(validationDate);
    }
    // Each certificate must be signed by the next one in the chain.
    final Iterator<X509Certificate> iterator = chain.iterator();
    // Adjacent certificates are paired child to parent. For [leaf, intermediate, root] this gives
    // (leaf, intermediate) and (intermediate, root), and the last certificate's own signature is
    // not checked. After the length check the iterator always has a first element.
    final List signedPairs;
    if (!iterator.hasNext()) {
      signedPairs = EmptyCollections.EMPTY_LIST;
    } else {
      final List<CertificatePair> pairs = new ArrayList<>();
      Object previous = iterator.next();
      while (iterator.hasNext()) {
        final Object current = iterator.next();
        pairs.add(new CertificatePair(previous, current));
        previous = current;
      }
      signedPairs = pairs;
    }
    // Each child is verified with its parent's public key, and verify throws on a signature
    // mismatch.
    for (final Object pair : signedPairs) {
      final CertificatePair signedPair = (CertificatePair) pair;
      ((X509Certificate) signedPair.first).verify(
          ((X509Certificate) signedPair.second).getPublicKey());
    }
    final X509Certificate leaf = (X509Certificate) CollectionUtils.first(chain);
    // getBasicConstraints returns -1 for a certificate that is not a CA, so any value from 0 up
    // marks a CA leaf and leads to rejection.
    if (leaf.getBasicConstraints() >= 0) {
      Failures.illegalArgument("Client leaf certificate cannot be a CA");
      return;
    }
    // Key usage bit 0 is digitalSignature. A missing key usage extension (null) or an empty array
    // fails this check in the same way as a cleared bit.
    final boolean[] keyUsage = leaf.getKeyUsage();
    final boolean digitalSignature = keyUsage != null
        && Equality.equal(
            keyUsage.length > 0 ? Boolean.valueOf(keyUsage[0]) : null,
            Boolean.TRUE);
    if (!digitalSignature) {
      Failures.illegalArgument(
          "Client certificate does not permit digital signatures");
      return;
    }
    final List<String> extendedKeyUsage = leaf.getExtendedKeyUsage();
    // A missing extended key usage extension is treated as an empty list, so it is rejected just
    // like a list without the client-auth OID.
    if (!(extendedKeyUsage != null ? extendedKeyUsage : EmptyCollections.EMPTY_LIST)
        .contains(TLS_CLIENT_AUTH_EKU)) {
      Failures.illegalArgument(
          "Client certificate does not permit TLS client authentication");
      return;
    }
    // Certificates above the leaf must all carry CA basic constraints, so a chain like [leaf,
    // end-entity, root] fails here.
    final List issuers = CollectionUtils.tail(1, chain);
    for (final Object issuer : issuers) {
      if (((X509Certificate) issuer).getBasicConstraints() < 0) {
        Failures.illegalArgument(
            "Client certificate issuer chain contains a non-CA certificate");
        return;
      }
    }
  }

  /**
  * Returns the identity alias whose chain carries a server-issued leaf (one
  * without the attestation extension), or null when there is none.
  */
  public static String findActiveAlias(
      final KeyStore keyStore) throws KeyStoreException {
    // Each candidate pairs an alias with its leaf's notAfter instant, which is what the ranking
    // and the tie check compare.
    final List<CertificatePair> candidates = new ArrayList<>();
    for (final String alias : IDENTITY_ALIASES) {
      if (!keyStore.containsAlias(alias)) {
        continue;
      }
      final Certificate[] chain = keyStore.getCertificateChain(alias);
      if (chain == null) {
        continue;
      }
      final Certificate certificate = chain.length == 0
          ? null
          : chain[0];
      final X509Certificate x509Certificate = certificate instanceof X509Certificate
          ? (X509Certificate) certificate
          : null;
      // An alias only counts when its leaf is X.509, its chain holds at least two certificates and
      // the leaf lacks the attestation extension. A freshly generated attested chain therefore
      // never makes an alias active until a server chain replaces it.
      if (x509Certificate != null && chain.length >= 2
          && x509Certificate.getExtensionValue(ANDROID_KEY_ATTESTATION_OID) == null) {
        final Instant notAfter = x509Certificate.getNotAfter().toInstant();
        candidates.add(new CertificatePair(alias, notAfter));
      }
    }
    // The candidates are ranked by CandidateComparator, and the first-ranked pair names the active
    // alias.
    final List ranked = CollectionUtils.sortedBy(
        candidates,
        new CandidateComparator(5));
    // When the two leading candidates share the same notAfter, the choice is refused as ambiguous
    // instead of picking one. With zero or one candidate no tie is possible.
    if (ranked.size() > 1
        && Equality.equal(
            ((CertificatePair) ranked.get(0)).second,
            ((CertificatePair) ranked.get(1)).second)) {
      Failures.illegalState("Ambiguous active client certificates");
      return null;
    }
    final CertificatePair activeAlias =
        (CertificatePair) CollectionUtils.firstOrNull(ranked);
    // Returns null when no alias holds a server-issued chain, which callers read as "not
    // enrolled".
    return activeAlias == null
        ? null
        : (String) activeAlias.first;
  }

  public static String findEnrolledIdentity(final KeyStore keyStore) throws KeyStoreException {
    return findActiveAlias(keyStore);
  }

  /** The first identity alias the key store holds, or null. */
  public static String findEntry(final KeyStore keyStore) throws KeyStoreException {
    // Unlike findActiveAlias, this returns any identity alias present, including an attested key
    // still waiting for its server chain.
    for (final String alias : IDENTITY_ALIASES) {
      if (keyStore.containsAlias(alias)) {
        return alias;
      }
    }
    return null;
  }

  /** Stores the identity entry; null (the only value passed) removes every identity entry. */
  public final void putEntry(final KeyStore keyStore, final Object entry) {
    removeAllIdentityEntries(keyStore);
  }

  public final void deleteIdentity(final KeyStore keyStore) {
    removeAllIdentityEntries(keyStore);
  }

  public final void resetCachedKeys() {
  }

  /**
   * A missing alias is a no-op. Key store exceptions are rethrown unchecked, so callers and
   * lambdas need not declare KeyStoreException.
   */
  public static void deleteAlias(
      final KeyStore keyStore,
      final String alias) {
    try {
      if (keyStore.containsAlias(alias)) {
        keyStore.deleteEntry(alias);
      }
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Strict mode, which adds the NONE digest, the raw and PKCS#1 encryption paddings and the
   * hardware-backing check, applies unless the compatibility marker exists as a file. A
   * compatibility identity is generated without those authorizations and would otherwise always
   * fail.
   */
  public final void checkMtlsKey(
      final PrivateKey privateKey,
      final RSAPublicKey publicKey)
      throws NoSuchAlgorithmException,
      NoSuchProviderException,
      InvalidKeySpecException {
    validateKeyAuthorization(
        privateKey,
        publicKey,
        KeyPurpose.MTLS_JWS,
        compatibilityMarker == null || !compatibilityMarker.isFile());
  }

  /** Classifies the stored identity against the given time. */
  public final IdentityState getIdentityState(final Instant timestamp) {
    try {
      synchronized (lock) {
        // The key store is read only inside the lock, so the alias found here cannot be promoted
        // or deleted halfway through classification.
        final KeyStore keyStore = (KeyStore) keyStoreSource.get();
        final String alias = findActiveAlias(keyStore);
        // No server-issued chain means nothing to use yet. An attested key still waiting for its
        // certificate also lands here.
        if (alias == null) {
          return IdentityState.ENROLL;
        }
        final Certificate[] chain = keyStore.getCertificateChain(alias);
        final Certificate certificate = chain != null && chain.length != 0
            ? chain[0]
            : null;
        final X509Certificate leaf = certificate instanceof X509Certificate
            ? (X509Certificate) certificate
            : null;
        if (leaf == null) {
          return IdentityState.REJECT_INVALID;
        }
        // Android Keystore entries carry no password, so null is passed as the password throughout
        // this class.
        final Key key = keyStore.getKey(alias, null);
        final PrivateKey privateKey = key instanceof PrivateKey
            ? (PrivateKey) key
            : null;
        // A certificate without a usable private key cannot sign, so it is reported as
        // incompatible rather than invalid.
        if (privateKey == null) {
          return IdentityState.REENROLL_INCOMPATIBLE;
        }
        final PublicKey publicKey = leaf.getPublicKey();
        final RSAPublicKey rsaPublicKey = publicKey instanceof RSAPublicKey
            ? (RSAPublicKey) publicKey
            : null;
        if (rsaPublicKey == null) {
          return IdentityState.REENROLL_INCOMPATIBLE;
        }
        // Any failure of the authorization checks (size, exponent, purposes, paddings or hardware
        // backing) becomes REENROLL_INCOMPATIBLE instead of propagating to the caller.
        Object checkResult;
        try {
          checkMtlsKey(privateKey, rsaPublicKey);
          checkResult = UnitValue.INSTANCE;
        }
        catch (final Throwable exception) {
          checkResult = new FailureResult(exception);
        }
        if (checkResult instanceof FailureResult) {
          return IdentityState.REENROLL_INCOMPATIBLE;
        }
        final Instant notBefore = leaf.getNotBefore().toInstant();
        final Instant notAfter = leaf.getNotAfter().toInstant();
        if (notBefore == null || notAfter == null) {
          return IdentityState.ENROLL;
        }
        // An inverted validity window, or a timestamp earlier than notBefore, marks the
        // certificate itself as unusable.
        if (!notAfter.isAfter(notBefore) || timestamp.isBefore(notBefore)) {
          return IdentityState.REJECT_INVALID;
        }
        // Expiry is inclusive. With notAfter at 12:00 and a timestamp of exactly 12:00, isBefore
        // is false, so the result is REENROLL_EXPIRED; one second earlier gives USE_EXISTING.
        return !timestamp.isBefore(notAfter)
            ? IdentityState.REENROLL_EXPIRED
            : IdentityState.USE_EXISTING;
      }
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
  * Generates a non-attested signing key under the initial mTLS alias together
  * with an independent response key.
  */
  public final CompatibilityInstallation createCompatibilityIdentity(
      final KeyStore keyStore,
      final int keySize) {
    try {
      // Only 2048 and 3072 bits are accepted, matching RSA_KEY_SIZES.
      if (!RSA_KEY_SIZES.contains(keySize)) {
        Failures.illegalArgument("Failed requirement.");
        return null;
      }
      // The certificate is backdated one day to tolerate clock skew and runs 3650 days from now.
      final Instant notBefore = Instant.now();
      // No attestation challenge is set, so the generated self-signed certificate carries no
      // attestation extension. Its single-certificate chain is also too short to make the alias
      // active.
      final KeyGenParameterSpec.Builder specBuilder =
          new KeyGenParameterSpec.Builder(
              MTLS_AUTHORITY_ALIAS,
              KeyProperties.PURPOSE_SIGN)
              .setKeySize(keySize)
              .setAlgorithmParameterSpec(
                  new RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F4))
              .setUserAuthenticationRequired(false)
              .setUnlockedDeviceRequired(false)
              .setCertificateSubject(
                  new X500Principal("CN=" + MTLS_AUTHORITY_ALIAS))
              .setCertificateSerialNumber(
                  new BigInteger(160, random).abs().add(BigInteger.ONE))
              .setCertificateNotBefore(Date.from(notBefore.minus(1L, ChronoUnit.DAYS)))
              .setCertificateNotAfter(Date.from(notBefore.plus(3_650L, ChronoUnit.DAYS)))
              .setDigests("SHA-256")
              .setSignaturePaddings("PSS", "PKCS1");
      final KeyPairGenerator generator = KeyPairGenerator.getInstance(
          "RSA",
          "AndroidKeyStore");
      generator.initialize(specBuilder.build());
      final KeyPair keyPair = generator.generateKeyPair();
      // The entry is re-read from the store to confirm it was persisted under the alias and that
      // its certificate holds the key pair just generated.
      final Key key = keyStore.getKey(MTLS_AUTHORITY_ALIAS, null);
      if (!(key instanceof PrivateKey)) {
        Failures.illegalState(
            "Generated compatibility private key is missing");
        return null;
      }
      final Certificate certificate =
          keyStore.getCertificate(MTLS_AUTHORITY_ALIAS);
      final Key keyStorePublicKey = certificate == null
          ? null
          : certificate.getPublicKey();
      if (!(keyStorePublicKey instanceof RSAPublicKey)) {
        Failures.illegalState(
            "Generated compatibility public key is missing");
        return null;
      }
      final RSAPublicKey publicKey = (RSAPublicKey) keyStorePublicKey;
      if (!Arrays.equals(
          publicKey.getEncoded(),
          keyPair.getPublic().getEncoded())) {
        Failures.illegalArgument(
            "Generated compatibility key does not match Android Keystore entry");
        return null;
      }
      // Strict mode is off here because the spec above authorizes only the SHA-256 digest and
      // signature paddings. The NONE digest, encryption-padding and hardware checks would
      // otherwise fail.
      validateKeyAuthorization(
          (PrivateKey) key,
          publicKey,
          KeyPurpose.MTLS_JWS,
          false);
      // The response key is bound to this mTLS key, using the HMAC wrapper first and the
      // mTLS-derived wrapper if that fails.
      final ResponseKeyPair responseKey = createResponseKeyWithFallback(
          keyStore,
          (PrivateKey) key,
          publicKey,
          keySize).responseKey;
      // Equal moduli would mean one RSA key serves both signing and response decryption, and that
      // is refused.
      if (Equality.equal(publicKey.getModulus(), responseKey.publicKey().getModulus())) {
        Failures.illegalArgument(
            "Compatibility installation keys must be independent");
        return null;
      }
      // The fingerprint is the base64url form of the SHA-256 digest of the public key's X.509
      // SubjectPublicKeyInfo encoding.
      final byte[] encoded = publicKey.getEncoded();
      if (encoded == null) {
        Failures.illegalArgument("Public key is not encodable");
        return null;
      }
      final byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
      final String fingerprint;
      try {
        fingerprint = Base64Url.encode(digest);
      }
      finally {
        // The digest buffer is zeroed whether or not encoding succeeds.
        Arrays.fill(digest, (byte) 0);
      }
      final String keyName = responseKey.keyName();
      final KeyAlias requestingKeyAlias = KeyAliasFactory.create(
          publicKey,
          fingerprint,
          KeyUsage.SIGNATURE);
      final KeyAlias responseKeyAlias = KeyAliasFactory.create(
          responseKey.publicKey(),
          keyName,
          KeyUsage.ENCRYPTION);
      return new CompatibilityInstallation(
          (PrivateKey) key,
          publicKey,
          responseKey,
          requestingKeyAlias,
          responseKeyAlias);
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Refuses when no no-backup storage exists or a marker is already present. createNewFile
   * returning false also covers a marker created by a concurrent caller after the exists check.
   */
  public final void createCompatibilityMarker() {
    try {
      if (compatibilityMarker == null) {
        Failures.illegalState(
            "Compatibility identity requires no-backup private storage");
        return;
      }
      if (compatibilityMarker.exists()) {
        Failures.illegalArgument(
            "Compatibility identity marker already exists");
        return;
      }
      if (!compatibilityMarker.createNewFile()) {
        Failures.illegalArgument(
            "Compatibility identity marker could not be created");
      }
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
  * Creates an HMAC-wrapped response key and falls back to wrapping with the
  * mTLS key if that fails.
  */
  public final ResponseKeyResult createResponseKeyWithFallback(
      final KeyStore keyStore,
      final PrivateKey mtlsPrivateKey,
      final RSAPublicKey mtlsPublicKey,
      final int keySize)
      throws IOException,
      InvalidAlgorithmParameterException,
      NoSuchAlgorithmException {
    try {
      // HMAC wrapping is the preferred mode; any throwable from it, including Errors, triggers the
      // fallback below.
      return createHmacResponseKey(
          keyStore,
          mtlsPublicKey,
          keySize);
    }
    catch (final Throwable exception) {
      // The partial HMAC alias and any half-written file are cleared because
      // createWrappedResponseKey refuses to run when the wrapped file already exists.
      try {
        deleteAlias(keyStore, RESPONSE_HMAC_ALIAS);
      }
      catch (final Throwable cleanupException) {
        // Best-effort cleanup before the fallback.
      }
      try {
        if (wrappedKeyFile != null) {
          final File file = wrappedKeyFile.file;
          if (file.exists() && !file.delete()) {
            throw new IdentityException(
                "Unable to remove incomplete wrapped response key", null);
          }
        }
      }
      catch (final Throwable cleanupException) {
        // Best-effort cleanup before the fallback.
      }
      try {
        // The fallback derives the wrap from the mTLS key pair itself, so no extra Keystore alias
        // is created.
        return createWrappedResponseKey(
            new MtlsResponseKeyBinder(mtlsPrivateKey, mtlsPublicKey),
            keySize);
      }
      catch (final Throwable fallbackException) {
        // If both paths fail, the HMAC failure is attached to the fallback failure as suppressed
        // so that both causes stay visible.
        ThrowableUtils.addSuppressed(fallbackException, exception);
        throw fallbackException;
      }
    }
  }

  public final AttestedIdentity createAttestedIdentity(
      final KeyStore keyStore,
      final byte[] platformAttestationChallenge,
      final int keySize) {
    try {
      // Generation tries StrongBox and then a plain Keystore key. The stored entry is then checked
      // against the generated pair, its attestation chain and the strict authorizations.
      final GeneratedIdentity mtlsKey = validateGeneratedIdentity(
          keyStore,
          MTLS_AUTHORITY_ALIAS,
          generateKeyPairWithFallback(
              MTLS_AUTHORITY_ALIAS,
              platformAttestationChallenge,
              KeyPurpose.MTLS_JWS,
              keySize),
          KeyPurpose.MTLS_JWS);
      final PrivateKey privateKey = mtlsKey.privateKey;
      final RSAPublicKey publicKey = mtlsKey.publicKey;
      // The supported range is 29 through 36 inclusive. The mTLS key already generated is left
      // behind on rejection, and enroll removes it in its failure path.
      if (apiLevel < 29 || apiLevel > 36) {
        Failures.illegalArgument("Unsupported Android API level");
        return null;
      }
      // The response result carries both the key pair and its wrapper, which are handed out
      // separately in AttestedIdentity.
      final ResponseKeyResult responseResult = createResponseKeyWithFallback(
          keyStore,
          privateKey,
          publicKey,
          keySize);
      final ResponseKeyPair responseKey = responseResult.responseKey;
      if (Equality.equal(publicKey.getModulus(), responseKey.publicKey().getModulus())) {
        Failures.illegalArgument(
            "Installation keys are not independent");
        return null;
      }
      final byte[] encoded = publicKey.getEncoded();
      if (encoded == null) {
        Failures.illegalArgument("Public key is not encodable");
        return null;
      }
      final byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
      final String fingerprint;
      try {
        fingerprint = Base64Url.encode(digest);
      }
      finally {
        Arrays.fill(digest, (byte) 0);
      }
      final String keyName = responseKey.keyName();
      final KeyAlias requestingKeyAlias = KeyAliasFactory.create(
          publicKey,
          fingerprint,
          KeyUsage.SIGNATURE);
      final KeyAlias responseKeyAlias = KeyAliasFactory.create(
          responseKey.publicKey(),
          keyName,
          KeyUsage.ENCRYPTION);
      return new AttestedIdentity(
          privateKey,
          publicKey,
          mtlsKey.chain,
          responseKey,
          responseResult.wrapper,
          requestingKeyAlias,
          responseKeyAlias);
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
  * Enrolls a new attested installation identity for a 32-byte challenge. All
  * identity material is removed again if enrollment fails.
  */
  public final AttestedIdentity enroll(
      final byte[] platformAttestationChallenge)
      throws CloneNotSupportedException, KeyStoreException {
    synchronized (lock) {
      // The challenge must be exactly 32 bytes and is checked before any store access.
      if (platformAttestationChallenge.length != 32) {
        throw new IllegalArgumentException(
            "Attestation challenge must be exactly 32 bytes");
      }
      final KeyStore keyStore = (KeyStore) keyStoreSource.get();
      // Only an active identity blocks enrollment. Leftover attested or compatibility keys without
      // a server chain do not block it and are wiped just below.
      if (findActiveAlias(keyStore) != null) {
        throw new IllegalStateException(
            "An enrolled installation identity already exists");
      }
      if (wrappedKeyFile != null) {
        wrappedKeyFile.ensureNoOtherVersions();
      }
      // Enrollment starts from a clean slate: both identity aliases, all response-key aliases, the
      // wrapped file and the compatibility marker are removed.
      removeAllIdentityEntries(keyStore);
      // A private copy is used by the lambdas and wiped on both exits, leaving the caller's array
      // untouched.
      final byte[] challenge = platformAttestationChallenge.clone();
      final AttestedIdentity identity;
      try {
        // RetryRunner is given a 3072-bit attempt, a cleanup that removes all identity material,
        // and a 2048-bit attempt.
        identity = (AttestedIdentity) RetryRunner.run(
            () -> createAttestedIdentity(
                keyStore,
                challenge,
                3072),
            () -> removeAllIdentityEntries(keyStore),
            () -> createAttestedIdentity(
                keyStore,
                challenge,
                2048));
      }
      catch (final Throwable exception) {
        // On any failure all identity material is removed again. A cleanup error is swallowed so
        // that the enrollment error is the one rethrown.
        try {
          removeAllIdentityEntries(keyStore);
        }
        catch (final Throwable cleanupException) {
          // The original failure is rethrown below.
        }
        ArrayUtils.wipe(challenge);
        throw exception;
      }
      ArrayUtils.wipe(challenge);
      return identity;
    }
  }

  /**
  * Creates a staging mTLS/JWS identity under the alias that is not active. The
  * active identity remains untouched.
  */
  public final RenewalIdentity renew(
      final byte[] platformAttestationChallenge)
      throws CloneNotSupportedException, KeyStoreException {
    synchronized (lock) {
      if (platformAttestationChallenge.length != 32) {
        throw new IllegalArgumentException(
            "Attestation challenge must be exactly 32 bytes");
      }
      final KeyStore keyStore = (KeyStore) keyStoreSource.get();
      // Renewal needs an active identity, because the staging alias is chosen relative to it.
      final String activeAlias = findActiveAlias(keyStore);
      if (activeAlias == null) {
        throw new IllegalStateException("Installation identity is not enrolled");
      }
      // The staging alias is always the other one: authority becomes renewal and renewal becomes
      // authority. This keeps the active entry untouched until promotion.
      final String stagingAlias = activeAlias.equals(MTLS_AUTHORITY_ALIAS)
          ? MTLS_RENEWAL_ALIAS
          : MTLS_AUTHORITY_ALIAS;
      // A stale staging key from an earlier, unfinished renewal is discarded first.
      deleteAlias(keyStore, stagingAlias);
      final byte[] challenge = platformAttestationChallenge.clone();
      final RenewalIdentity identity;
      try {
        // This uses the same 3072-then-2048 pattern as enroll, but the cleanup deletes only the
        // staging alias and never the active identity or the response key.
        identity = (RenewalIdentity) RetryRunner.run(
            () -> createRenewalIdentity(
                keyStore,
                activeAlias,
                stagingAlias,
                challenge,
                3072),
            () -> deleteAlias(keyStore, stagingAlias),
            () -> createRenewalIdentity(
                keyStore,
                activeAlias,
                stagingAlias,
                challenge,
                2048));
      }
      catch (final Throwable exception) {
        try {
          deleteAlias(keyStore, stagingAlias);
        }
        catch (final Throwable cleanupException) {
          // The original failure is rethrown below.
        }
        ArrayUtils.wipe(challenge);
        throw exception;
      }
      ArrayUtils.wipe(challenge);
      return identity;
    }
  }

  public final ResponseKeyResult createHmacResponseKey(
      final KeyStore keyStore,
      final RSAPublicKey mtlsPublicKey,
      final int keySize)
      throws IOException,
      InvalidAlgorithmParameterException,
      KeyStoreException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      UnrecoverableKeyException,
      InvalidKeySpecException {
    // Any earlier HMAC entry is dropped so the new 256-bit key is the only one under the alias.
    deleteAlias(keyStore, RESPONSE_HMAC_ALIAS);
    final KeyGenParameterSpec.Builder builder =
        new KeyGenParameterSpec.Builder(
            RESPONSE_HMAC_ALIAS,
            KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
            .setKeySize(256)
            .setDigests("SHA-256")
            .setUserAuthenticationRequired(false)
            .setUnlockedDeviceRequired(false);
    final KeyGenerator generator = KeyGenerator.getInstance(
        KeyProperties.KEY_ALGORITHM_HMAC_SHA256,
        "AndroidKeyStore");
    generator.init(builder.build());
    final Key generatedKey = generator.generateKey();
    // The key is re-read from the store so that the wrapper uses the persisted Keystore handle,
    // and its algorithm must match the one generated.
    final Key keyStoreKey = keyStore.getKey(RESPONSE_HMAC_ALIAS, null);
    if (!(keyStoreKey instanceof SecretKey)) {
      Failures.illegalState(
          "Generated response HMAC key is missing");
      return null;
    }
    if (!StringUtils.equal(
        keyStoreKey.getAlgorithm(),
        generatedKey.getAlgorithm())) {
      Failures.illegalArgument(
          "Generated response HMAC key does not match Android Keystore entry");
      return null;
    }
    // The HMAC key always gets the full checks, hardware backing included, before it is used for
    // wrapping.
    validateHmacKey((SecretKey) keyStoreKey);
    // The HMAC wrapper is tied to the mTLS public key, so the wrapped file can only be opened
    // together with that mTLS identity.
    return createWrappedResponseKey(
        new HmacResponseKey(
            (SecretKey) keyStoreKey,
            mtlsPublicKey,
            random),
        keySize);
  }

  public final RenewalIdentity createRenewalIdentity(
      final KeyStore keyStore,
      final String activeAlias,
      final String stagingAlias,
      final byte[] platformAttestationChallenge,
      final int keySize) {
    try {
      // The staging key gets the same attested generation and strict validation as enrollment, but
      // under the staging alias.
      final GeneratedIdentity renewal = validateGeneratedIdentity(
          keyStore,
          stagingAlias,
          generateKeyPairWithFallback(
              stagingAlias,
              platformAttestationChallenge,
              KeyPurpose.MTLS_JWS,
              keySize),
          KeyPurpose.MTLS_JWS);
      final RSAPublicKey publicKey = renewal.publicKey;
      final byte[] encodedPublicKey = publicKey.getEncoded();
      // The new key is compared with the active certificate's key. Identical encodings would mean
      // the key did not rotate, and this is rejected.
      final Certificate activeCertificate = keyStore.getCertificate(activeAlias);
      final Key activePublicKey = activeCertificate == null
          ? null
          : activeCertificate.getPublicKey();
      if (Arrays.equals(
          encodedPublicKey,
          activePublicKey == null ? null : activePublicKey.getEncoded())) {
        Failures.illegalArgument(
            "Renewal key must rotate the mTLS/JWS key");
        return null;
      }
      return new RenewalIdentity(
          stagingAlias,
          renewal.privateKey,
          publicKey,
          renewal.chain);
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
  * Generates a software RSA response key, wraps it with the given key
  * derivation into the no-backup file and wipes the plaintext buffers.
  */
  public final ResponseKeyResult createWrappedResponseKey(
      final KeyDerivation mtlsKey,
      final int keySize)
      throws IOException,
      InvalidAlgorithmParameterException,
      NoSuchAlgorithmException {
    try {
      // The accepted range is 29 through 36, the same window that createAttestedIdentity enforces.
      if (apiLevel < 29 || apiLevel >= 37) {
        Failures.illegalState(
            "Wrapped response key is only created for supported Android API levels");
        return null;
      }
      if (wrappedKeyFile == null) {
        Failures.illegalState(
            "Response key requires no-backup private storage");
        return null;
      }
      // A software generator from the default providers is used instead of the Android Keystore,
      // so the private key can be encoded and wrapped into the file.
      final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(
          new RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F4),
          random);
      final KeyPair generated = generator.generateKeyPair();
      final PublicKey generatedPublicKey = generated.getPublic();
      final RSAPublicKey publicKey = generatedPublicKey instanceof RSAPublicKey
          ? (RSAPublicKey) generatedPublicKey
          : null;
      if (publicKey == null) {
        Failures.illegalState("Software response public key is not RSA");
        return null;
      }
      // The public key must be 2048 or 3072 bits with exponent 65537, the F4 value requested from
      // the generator.
      if (!RsaPolicy.ALLOWED_RSA_KEY_SIZES.contains(publicKey.getModulus().bitLength())) {
        Failures.illegalArgument(
            "RSA device identity must be exactly 2048 or 3072 bits");
        return null;
      }
      if (!Equality.equal(
          publicKey.getPublicExponent(),
          RsaPolicy.PUBLIC_EXPONENT)) {
        Failures.illegalArgument("RSA exponent must be 65537");
        return null;
      }
      final Key generatedPrivateKey = generated.getPrivate();
      // An existing wrapped file is never overwritten. Callers such as the fallback path delete it
      // beforehand.
      if (wrappedKeyFile.file.exists()) {
        Failures.illegalArgument("Wrapped response key already exists");
        return null;
      }
      if (!RsaPolicy.ALLOWED_RSA_KEY_SIZES.contains(publicKey.getModulus().bitLength())) {
        Failures.illegalArgument(
            "RSA device identity must be exactly 2048 or 3072 bits");
        return null;
      }
      if (!Equality.equal(
          publicKey.getPublicExponent(),
          RsaPolicy.PUBLIC_EXPONENT)) {
        Failures.illegalArgument("RSA exponent must be 65537");
        return null;
      }
      final RSAKey generatedRsaPrivateKey = generatedPrivateKey instanceof RSAKey
          ? (RSAKey) generatedPrivateKey
          : null;
      if (generatedRsaPrivateKey == null) {
        Failures.illegalArgument("Response private key is not RSA");
        return null;
      }
      // The private key's modulus must equal the public modulus, which confirms that both halves
      // belong to one pair.
      if (!Equality.equal(
          generatedRsaPrivateKey.getModulus(),
          publicKey.getModulus())) {
        Failures.illegalArgument("Response key pair does not match");
        return null;
      }
      final byte[] encodedPublicKey = publicKey.getEncoded();
      if (encodedPublicKey == null) {
        Failures.illegalArgument("Response public key is not encodable");
        return null;
      }
      // Working copies are taken so the buffers zeroed below belong to this method alone.
      final byte[] publicKeyDer = Arrays.copyOf(
          encodedPublicKey,
          encodedPublicKey.length);
      final byte[] encodedPrivateKey = generatedPrivateKey.getEncoded();
      if (encodedPrivateKey == null) {
        Failures.illegalArgument(
            "Wrapped response private key must be exportable");
        return null;
      }
      final byte[] privateKeyDer = Arrays.copyOf(
          encodedPrivateKey,
          encodedPrivateKey.length);
      // Each derivation's info is a context label followed by the public key DER. The public and
      // private derivations differ only by label, and both are bound to this particular response
      // key.
      final byte[] publicInfo = WrappedResponseKeyFile.concat(
          WrappedResponseKeyFile.publicContext,
          publicKeyDer);
      final byte[] privateInfo = WrappedResponseKeyFile.concat(
          WrappedResponseKeyFile.privateContext,
          publicKeyDer);
      try {
        // The public wrapper is derived with an empty payload, and the private wrapper is derived
        // over the private key DER.
        final SecretHandle publicWrapper = mtlsKey.derive(new byte[0], publicInfo);
        Throwable publicFailure = null;
        try {
          final SecretHandle privateWrapper = mtlsKey.derive(privateKeyDer, privateInfo);
          Throwable privateFailure = null;
          try {
            // The blob holds the public DER and both wrapper outputs. It is zeroed after the write
            // attempt even when writing throws.
            final byte[] blob = WrappedResponseKeyFile.encode(
                publicKeyDer,
                publicWrapper,
                privateWrapper);
            try {
              wrappedKeyFile.write(blob);
            }
            finally {
              Arrays.fill(blob, (byte) 0);
            }
          }
          catch (final Throwable writeFailure) {
            privateFailure = writeFailure;
            throw writeFailure;
          }
          finally {
            Closeables.closeFinally(privateWrapper, privateFailure);
          }
        }
        catch (final Throwable derivationFailure) {
          publicFailure = derivationFailure;
          throw derivationFailure;
        }
        finally {
          Closeables.closeFinally(publicWrapper, publicFailure);
        }
      }
      catch (final Throwable wrapFailure) {
        // All plaintext buffers are wiped on the failure path too before the error is rethrown.
        Arrays.fill(publicKeyDer, (byte) 0);
        Arrays.fill(privateKeyDer, (byte) 0);
        Arrays.fill(publicInfo, (byte) 0);
        Arrays.fill(privateInfo, (byte) 0);
        throw wrapFailure;
      }
      Arrays.fill(publicKeyDer, (byte) 0);
      Arrays.fill(privateKeyDer, (byte) 0);
      Arrays.fill(publicInfo, (byte) 0);
      Arrays.fill(privateInfo, (byte) 0);
      if (generated.getPrivate() != null) {
        try {
          final Destroyable destroyable = generated.getPrivate();
          destroyable.destroy();
        }
        catch (final Throwable cleanupException) {
          // Destroy support depends on the provider; the plaintext buffers
          // have already been wiped above.
        }
      }
      // The result references the file and the key derivation, not the plaintext key, so later
      // access goes through the wrapper.
      return new ResponseKeyResult(
          new WrappedResponseKeyHolder(wrappedKeyFile, mtlsKey),
          EmptyKeyMaterial.INSTANCE);
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Removes every identity and response-key entry, the wrapped file and the marker under the lock.
   */
  public final void clearInstallation() {
    synchronized (lock) {
      removeAllIdentityEntries((KeyStore) keyStoreSource.get());
    }
  }

  /** Deletes a staged identity that still carries its attestation certificate. */
  public final void deleteStagedIdentity(
      final RenewalIdentity stagedIdentity) throws KeyStoreException {
    // A staged key still holds its attestation certificate until promotion. After promotion its
    // leaf is server-issued and lacks the extension, so this call leaves the now-active identity
    // alone.
    synchronized (lock) {
      final KeyStore keyStore = (KeyStore) keyStoreSource.get();
      final Certificate certificate = keyStore.getCertificate(stagedIdentity.alias);
      final X509Certificate x509Certificate = certificate instanceof X509Certificate
          ? (X509Certificate) certificate
          : null;
      final byte[] attestation = x509Certificate == null
          ? null
          : x509Certificate.getExtensionValue(ANDROID_KEY_ATTESTATION_OID);
      if (attestation != null) {
        deleteAlias(keyStore, stagedIdentity.alias);
      }
    }
  }

  /** Generates a StrongBox-backed key pair, falling back to a non-StrongBox key. */
  public final KeyPair generateKeyPairWithFallback(
      final String alias,
      final byte[] platformAttestationChallenge,
      final KeyPurpose keyPurpose,
      final int keySize)
      throws InvalidAlgorithmParameterException,
      NoSuchAlgorithmException,
      NoSuchProviderException {
    // Any Exception from the StrongBox attempt, such as missing StrongBox hardware, leads to
    // deleting the half-created alias and retrying without StrongBox. A second failure propagates,
    // and Errors are not caught.
    try {
      return createKeyPair(
          alias,
          platformAttestationChallenge,
          keyPurpose,
          keySize,
          true);
    }
    catch (final Exception ignored) {
      deleteAlias((KeyStore) keyStoreSource.get(), alias);
      return createKeyPair(
          alias,
          platformAttestationChallenge,
          keyPurpose,
          keySize,
          false);
    }
  }

  public final KeyPair createKeyPair(
      final String alias,
      final byte[] platformAttestationChallenge,
      final KeyPurpose keyPurpose,
      final int keySize,
      final boolean useStrongBox)
      throws InvalidAlgorithmParameterException,
      NoSuchAlgorithmException,
      NoSuchProviderException {
    // Sizes outside RSA_KEY_SIZES are rejected before any Keystore call, so no alias is created
    // for them.
    if (!RSA_KEY_SIZES.contains(keySize)) {
      Failures.illegalArgument("Failed requirement.");
      return null;
    }
    final Instant notBefore = Instant.now();
    // Setting the attestation challenge makes the Keystore issue an attestation chain, which
    // validateGeneratedIdentity later requires on the leaf.
    final KeyGenParameterSpec.Builder specBuilder =
        new KeyGenParameterSpec.Builder(
            alias,
            keyPurpose.nativePurpose)
            .setKeySize(keySize)
            .setAlgorithmParameterSpec(
                new RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F4))
            .setAttestationChallenge(platformAttestationChallenge)
            .setUserAuthenticationRequired(false)
            .setUnlockedDeviceRequired(false)
            .setCertificateSubject(
                new X500Principal("CN=".concat(alias)))
            .setCertificateSerialNumber(
                new BigInteger(160, random).abs().add(BigInteger.ONE))
            .setCertificateNotBefore(Date.from(notBefore.minus(1L, ChronoUnit.DAYS)))
            .setCertificateNotAfter(Date.from(notBefore.plus(3_650L, ChronoUnit.DAYS)));
    switch (keyPurpose) {
    // These are exactly the authorizations that validateKeyAuthorization demands in strict mode:
    // the SHA-256 and NONE digests, PSS and PKCS1 signature paddings, and NONE and PKCS1
    // encryption paddings.
    case MTLS_JWS:
      specBuilder.setDigests("SHA-256", "NONE")
          .setSignaturePaddings("PSS", "PKCS1")
          .setEncryptionPaddings(
              KeyProperties.ENCRYPTION_PADDING_NONE,
              KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);
      break;
    case RESPONSE_DECRYPTION:
      // Both the recorded level and the live runtime must be at least 35 before the MGF1 digest
      // can be set explicitly.
      if (apiLevel < 35) {
        Failures.unsupported(StringTemplates.around(
            apiLevel,
            "Android API ",
            " cannot authorize explicit OAEP MGF1-SHA-256; enrollment is disabled"));
        return null;
      }
      if (Build.VERSION.SDK_INT < 35) {
        Failures.illegalState("Runtime cannot configure explicit OAEP MGF1-SHA-256");
        return null;
      }
      KeyGenSpecCompat.setMgf1Digests(
          specBuilder.setDigests("SHA-256").setEncryptionPaddings(
              KeyProperties.ENCRYPTION_PADDING_RSA_OAEP),
          new String[]{"SHA-256"});
      break;
    default:
      Failures.noWhenBranch();
      return null;
    }
    // Only the StrongBox flag differs between the first attempt and the fallback.
    specBuilder.setIsStrongBoxBacked(useStrongBox);
    final KeyPairGenerator generator = KeyPairGenerator.getInstance(
        "RSA",
        "AndroidKeyStore");
    generator.initialize(specBuilder.build());
    return generator.generateKeyPair();
  }

  /**
  * Replaces the certificate chain at the initial mTLS alias and checks that it
  * became active without changing the response key.
  */
  public final void installClientCertificate(
      final ArrayList<X509Certificate> chain,
      final Instant validationTimestamp)
      throws InvalidKeyException,
      KeyStoreException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      SignatureException,
      UnrecoverableKeyException,
      CertificateException,
      InvalidKeySpecException {
    synchronized (lock) {
      final int size = chain.size();
      // The same 2 to 4 bound as validateClientChain is checked up front so nothing is read before
      // the cheap check passes.
      if (size < 2 || size >= 5) {
        throw new IllegalArgumentException("Invalid client certificate chain length");
      }
      final KeyStore keyStore = (KeyStore) keyStoreSource.get();
      // The initial alias is passed as pending. resolvePendingAlias then accepts it only while no
      // identity is active and its certificate is attested or marker-bound, so this path serves
      // first installation only.
      final Key originalResponseKey = loadResponseKey(
          keyStore,
          MTLS_AUTHORITY_ALIAS).publicKey();
      final Key privateKey = keyStore.getKey(MTLS_AUTHORITY_ALIAS, null);
      if (!(privateKey instanceof PrivateKey)) {
        throw new IllegalStateException("mTLS/JWS key is missing");
      }
      final Certificate existingCertificate = keyStore.getCertificate(
          MTLS_AUTHORITY_ALIAS);
      final Key existingKey = existingCertificate == null
          ? null
          : existingCertificate.getPublicKey();
      if (!(existingKey instanceof RSAPublicKey)) {
        throw new IllegalStateException("mTLS/JWS public key is missing");
      }
      // The issued leaf must carry exactly the stored public key, compared by its encoded form.
      final X509Certificate leaf = (X509Certificate) CollectionUtils.first(chain);
      if (!Arrays.equals(
          leaf.getPublicKey().getEncoded(),
          existingKey.getEncoded())) {
        throw new IllegalArgumentException(
            "Issued client certificate is not bound to the installation key");
      }
      // The chain is fully validated before the store is written, so an invalid chain leaves the
      // old entry in place.
      validateClientChain(chain, validationTimestamp);
      // The private key is re-stored with the new chain, replacing the attestation or self-signed
      // chain. The key material itself stays the same.
      keyStore.setKeyEntry(
          MTLS_AUTHORITY_ALIAS,
          (PrivateKey) privateKey,
          null,
          chain.toArray(new X509Certificate[0]));
      // After the write, the initial alias must be the one findActiveAlias picks. A leaf still
      // carrying the attestation extension, or a notAfter tie with the other alias, would fail
      // here.
      if (!Equality.equal(
          findActiveAlias(keyStore),
          MTLS_AUTHORITY_ALIAS)) {
        throw new IllegalArgumentException(
            "Issued client certificate did not become active");
      }
      // The response key is reloaded through the now-active alias and must match the snapshot
      // taken before the write.
      if (!Arrays.equals(
          loadResponseKey(keyStore, null).publicKey().getEncoded(),
          originalResponseKey.getEncoded())) {
        throw new IllegalArgumentException(
            "Response key changed during client certificate installation");
      }
    }
  }

  /**
  * Promotes a valid staged renewal certificate, then removes every other
  * identity alias on a best-effort basis.
  */
  public final void installRenewedCertificate(
      final RenewalIdentity stagedIdentity,
      final ArrayList<X509Certificate> chain,
      final Instant validationTimestamp)
      throws InvalidKeyException,
      KeyStoreException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      SignatureException,
      UnrecoverableKeyException,
      CertificateException,
      InvalidKeySpecException {
    synchronized (lock) {
      final int size = chain.size();
      if (size < 2 || size >= 5) {
        throw new IllegalArgumentException("Invalid client certificate chain length");
      }
      final KeyStore keyStore = (KeyStore) keyStoreSource.get();
      // Promotion needs a current identity and a staging alias different from it.
      final String originalActiveAlias = findActiveAlias(keyStore);
      if (originalActiveAlias == null) {
        throw new IllegalStateException("Current installation identity is missing");
      }
      if (originalActiveAlias.equals(stagedIdentity.alias)) {
        throw new IllegalArgumentException("Renewal alias is already active");
      }
      final Key key = keyStore.getKey(stagedIdentity.alias, null);
      if (!(key instanceof PrivateKey)) {
        throw new IllegalStateException("Renewal private key is missing");
      }
      final Certificate certificate = keyStore.getCertificate(stagedIdentity.alias);
      final Key publicKey = certificate == null
          ? null
          : certificate.getPublicKey();
      if (!(publicKey instanceof RSAPublicKey)) {
        throw new IllegalStateException("Renewal public key is missing");
      }
      // The staged entry must still hold the key that renew handed out, so a regenerated alias is
      // caught.
      if (!Arrays.equals(
          publicKey.getEncoded(),
          stagedIdentity.publicKey.getEncoded())) {
        throw new IllegalArgumentException(
            "Renewal alias changed before certificate installation");
      }
      // The issued leaf must carry the staged public key.
      final X509Certificate leaf = (X509Certificate) CollectionUtils.first(chain);
      if (!Arrays.equals(
          leaf.getPublicKey().getEncoded(),
          publicKey.getEncoded())) {
        throw new IllegalArgumentException(
            "Renewed client certificate is not bound to the staged key");
      }
      validateClientChain(chain, validationTimestamp);
      // Loaded through the still-active alias: a wrapped response key opens only for that mTLS key.
      final ResponseKeyPair responseKey = loadResponseKey(keyStore, null);
      // The staged attestation chain is saved so the rollback below can restore it.
      final Certificate[] stagedChain = keyStore.getCertificateChain(stagedIdentity.alias);

      keyStore.setKeyEntry(
          stagedIdentity.alias,
          (PrivateKey) key,
          null,
          chain.toArray(new X509Certificate[0]));
      // Both aliases can now hold server chains, so CandidateComparator decides. The staged alias
      // must win, and a tie on notAfter is refused. On refusal the staged chain is put back.
      try {
        if (!Equality.equal(
            findActiveAlias(keyStore),
            stagedIdentity.alias)) {
          throw new IllegalArgumentException(
              "Renewed client certificate did not become active");
        }
      }
      catch (final Throwable exception) {
        keyStore.setKeyEntry(
            stagedIdentity.alias,
            (PrivateKey) key,
            null,
            stagedChain);
        throw exception;
      }
      // The wrapped response key is sealed again for the renewed mTLS key before the old one goes.
      if (responseKey instanceof WrappedResponseKeyHolder) {
        ((WrappedResponseKeyHolder) responseKey).sealFor(
            ((WrappedResponseKeyHolder) loadResponseKey(keyStore, null)).keyDerivation);
      }
      // Only identity aliases are deleted. Response-key aliases and the wrapped file stay in place
      // for the promoted identity.
      for (final String alias : IDENTITY_ALIASES) {
        if (!Equality.equal(alias, stagedIdentity.alias)) {
          try {
            deleteAlias(keyStore, alias);
          }
          catch (final Throwable ignored) {
            // Best-effort cleanup of stale material after promotion.
          }
        }
      }
    }
  }

  /**
  * Returns the active identity after checking the Android Keystore policy,
  * leaf/key binding, certificate chain and response-key independence.
  */
  public final ActiveIdentity getActiveIdentity(final Instant timestamp) {
    try {
      synchronized (lock) {
        final KeyStore keyStore = (KeyStore) keyStoreSource.get();
        final String alias = findActiveAlias(keyStore);
        if (alias == null) {
          throw new IllegalStateException("Installation identity is not enrolled");
        }
        // The private key is fetched for whichever alias currently holds the server chain.
        final Key key = keyStore.getKey(alias, null);
        if (!(key instanceof PrivateKey)) {
          throw new IllegalStateException("mTLS/JWS private key is missing");
        }
        final Certificate[] chainArray = keyStore.getCertificateChain(alias);
        if (chainArray == null) {
          throw new IllegalStateException("Client certificate chain is missing");
        }
        final ArrayList<X509Certificate> chain = new ArrayList<>(chainArray.length);
        for (final Certificate certificate : chainArray) {
          // The Keystore chain is copied into a list of X.509 certificates, the form
          // validateClientChain and ActiveIdentity take.
          chain.add((X509Certificate) certificate);
        }
        final PublicKey publicKey =
            ((X509Certificate) CollectionUtils.first(chain)).getPublicKey();
        if (!(publicKey instanceof RSAPublicKey)) {
          throw new IllegalStateException("Client certificate key is not RSA");
        }
        // Unlike getIdentityState, failures here throw. An expired chain fails validateClientChain
        // instead of being reported as REENROLL_EXPIRED.
        checkMtlsKey((PrivateKey) key, (RSAPublicKey) publicKey);
        validateClientChain(chain, timestamp);
        // With no pending alias, the response key resolves through the active alias.
        final ResponseKeyPair responseKey = loadResponseKey(
            keyStore,
            null);
        final PublicKey leafPublicKey =
            ((X509Certificate) CollectionUtils.first(chain)).getPublicKey();
        // Equal moduli would mean the signing key doubles as the response key, and this is
        // refused.
        if (Equality.equal(
            ((RSAPublicKey) leafPublicKey).getModulus(),
            responseKey.publicKey().getModulus())) {
          throw new IllegalArgumentException(
              "Installation response key is not independent");
        }
        // The final flag tells callers whether the identity was created in compatibility mode.
        return new ActiveIdentity(
            (PrivateKey) key,
            chain,
            responseKey,
            compatibilityMarker != null && compatibilityMarker.isFile());
      }
    }
    catch (final Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /** Loads the response key from whichever single storage mode is present. */
  public final ResponseKeyPair loadResponseKey(
      final KeyStore keyStore,
      final String pendingMtlsAlias)
      throws KeyStoreException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      UnrecoverableKeyException,
      InvalidKeySpecException {
    // The storage mode is fixed by what exists. A JWE alias must stand alone, the wrapper and HMAC
    // aliases exclude each other and each needs the wrapped file, and the file with no alias means
    // mTLS-derived wrapping. For example, a JWE alias plus a wrapped file is a conflict.
    final boolean jweExists = keyStore.containsAlias(RESPONSE_JWE_ALIAS);
    final boolean wrapperExists = keyStore.containsAlias(RESPONSE_WRAPPER_ALIAS);
    final boolean hmacExists = keyStore.containsAlias(RESPONSE_HMAC_ALIAS);
    final boolean wrappedBlobExists = wrappedKeyFile != null
        && wrappedKeyFile.file.isFile();
    if (jweExists && (wrapperExists || hmacExists || wrappedBlobExists)) {
      Failures.illegalState("Conflicting response-key storage modes");
      return null;
    }
    if (wrapperExists && hmacExists) {
      Failures.illegalState("Conflicting response-key wrappers");
      return null;
    }
    // This is a hardware RSA decryption key; it needs API 35 or higher and passes the strict
    // response-decryption checks.
    if (jweExists) {
      if (apiLevel < 35) {
        Failures.unsupported(StringTemplates.around(
            apiLevel,
            "Android API ",
            " cannot authorize explicit OAEP MGF1-SHA-256; enrollment is disabled"));
        return null;
      }
      final Key key = keyStore.getKey(RESPONSE_JWE_ALIAS, null);
      if (!(key instanceof PrivateKey)) {
        Failures.illegalState("Response private key is missing");
        return null;
      }
      final Certificate certificate = keyStore.getCertificate(RESPONSE_JWE_ALIAS);
      final Key publicKey = certificate == null
          ? null
          : certificate.getPublicKey();
      if (!(publicKey instanceof RSAPublicKey)) {
        Failures.illegalState("Response public key is missing");
        return null;
      }
      validateKeyAuthorization(
          (PrivateKey) key,
          (RSAPublicKey) publicKey,
          KeyPurpose.RESPONSE_DECRYPTION,
          true);
      return new ProfileCache((PrivateKey) key, (RSAPublicKey) publicKey);
    }
    // Wrapper mode needs both the Keystore secret key and the wrapped file.
    if (wrapperExists) {
      if (!wrappedBlobExists) {
        Failures.illegalState(
            "Wrapped response-key material is incomplete");
        return null;
      }
      if (wrappedKeyFile == null) {
        Failures.illegalArgument(
            "Wrapped response-key storage is unavailable");
        return null;
      }
      wrappedKeyFile.ensureNoOtherVersions();
      final Key key = keyStore.getKey(RESPONSE_WRAPPER_ALIAS, null);
      if (!(key instanceof SecretKey)) {
        Failures.illegalState("Response wrapping key is missing");
        return null;
      }
      return new WrappedResponseKeyHolder(
          wrappedKeyFile,
          new WrapKeySpec(1, (SecretKey) key, random));
    }
    // In HMAC mode the wrapper also needs the mTLS public key from the resolved alias, because the
    // HMAC wrapping is tied to that key.
    if (hmacExists) {
      if (!wrappedBlobExists) {
        Failures.illegalState(
            "HMAC response-key material is incomplete");
        return null;
      }
      if (wrappedKeyFile == null) {
        Failures.illegalArgument(
            "Wrapped response-key storage is unavailable");
        return null;
      }
      wrappedKeyFile.ensureNoOtherVersions();
      final Key key = keyStore.getKey(RESPONSE_HMAC_ALIAS, null);
      if (!(key instanceof SecretKey)) {
        Failures.illegalState("Response HMAC key is missing");
        return null;
      }
      validateHmacKey((SecretKey) key);
      final Certificate certificate = keyStore.getCertificate(
          resolvePendingAlias(keyStore, pendingMtlsAlias));
      final Key publicKey = certificate == null
          ? null
          : certificate.getPublicKey();
      if (!(publicKey instanceof RSAPublicKey)) {
        Failures.illegalState("mTLS public key is missing");
        return null;
      }
      return new WrappedResponseKeyHolder(
          wrappedKeyFile,
          new HmacResponseKey(
              (SecretKey) key,
              (RSAPublicKey) publicKey,
              random));
    }
    // With no response-key alias, the wrapped file must exist and is opened with the private key
    // of the resolved mTLS alias.
    if (!wrappedBlobExists) {
      Failures.illegalState("Response-decryption key is missing");
      return null;
    }
    if (wrappedKeyFile == null) {
      Failures.illegalArgument(
          "Wrapped response-key storage is unavailable");
      return null;
    }
    wrappedKeyFile.ensureNoOtherVersions();
    final String alias = resolvePendingAlias(keyStore, pendingMtlsAlias);
    final Key key = keyStore.getKey(alias, null);
    if (!(key instanceof PrivateKey)) {
      Failures.illegalState("mTLS private key is missing");
      return null;
    }
    final Certificate certificate = keyStore.getCertificate(alias);
    final Key publicKey = certificate == null
        ? null
        : certificate.getPublicKey();
    if (!(publicKey instanceof RSAPublicKey)) {
      Failures.illegalState("mTLS public key is missing");
      return null;
    }
    // The mTLS key is checked with the same marker-dependent strictness as elsewhere before it is
    // used to unwrap.
    checkMtlsKey((PrivateKey) key, (RSAPublicKey) publicKey);
    return new WrappedResponseKeyHolder(
        wrappedKeyFile,
        new MtlsResponseKeyBinder((PrivateKey) key, (RSAPublicKey) publicKey));
  }

  /**
  * Checks that a freshly generated Keystore entry matches the generated pair
  * and carries a valid Android Key Attestation chain.
  */
  public final GeneratedIdentity validateGeneratedIdentity(
      final KeyStore keyStore,
      final String alias,
      final KeyPair generated,
      final KeyPurpose keyPurpose)
      throws KeyStoreException,
      NoSuchAlgorithmException,
      NoSuchProviderException,
      UnrecoverableKeyException,
      InvalidKeySpecException {
    // The entry is re-read from the store instead of trusting the KeyPair object returned by the
    // generator.
    final Key key = keyStore.getKey(alias, null);
    if (!(key instanceof PrivateKey)) {
      Failures.illegalState("Generated private key is missing");
      return null;
    }
    final Certificate certificate = keyStore.getCertificate(alias);
    final Key storedKey = certificate == null
        ? null
        : certificate.getPublicKey();
    if (!(storedKey instanceof RSAPublicKey)) {
      Failures.illegalState("Generated public key is missing");
      return null;
    }
    // The stored certificate's key must equal the generated public key, which catches an alias
    // that was overwritten in between.
    if (!Arrays.equals(storedKey.getEncoded(), generated.getPublic().getEncoded())) {
      Failures.illegalArgument(
          "Generated key does not match Android Keystore entry");
      return null;
    }
    // Strict mode is always on here because this path is only used for attested keys.
    validateKeyAuthorization((PrivateKey) key, (RSAPublicKey) storedKey, keyPurpose, true);
    final Certificate[] chainArray = keyStore.getCertificateChain(alias);
    if (chainArray == null) {
      Failures.illegalState("Android Key Attestation chain is missing");
      return null;
    }
    final ArrayList<X509Certificate> chain = new ArrayList<>(chainArray.length);
    for (final Certificate chainCertificate : chainArray) {
      chain.add((X509Certificate) chainCertificate);
    }
    // Attestation chains of 2 to 8 certificates are accepted, a looser bound than the 2 to 4
    // allowed for client chains.
    if (chain.size() < 2 || chain.size() >= 9) {
      Failures.illegalArgument(
          "Android Key Attestation chain length is invalid");
      return null;
    }
    if (!Arrays.equals(
        ((X509Certificate) CollectionUtils.first(chain)).getPublicKey().getEncoded(),
        storedKey.getEncoded())) {
      Failures.illegalArgument(
          "Android Key Attestation leaf does not match generated key");
      return null;
    }
    // A leaf without the attestation extension means the challenge was not honoured, and such a
    // key is rejected.
    if (((X509Certificate) CollectionUtils.first(chain)).getExtensionValue(
        ANDROID_KEY_ATTESTATION_OID) == null) {
      Failures.illegalArgument(
          "Android Key Attestation extension is missing");
      return null;
    }
    return new GeneratedIdentity(
        (PrivateKey) key,
        (RSAPublicKey) storedKey,
        chain);
  }

  /**
   * Deletion order is the identity aliases, then the response aliases, then the wrapped file, then
   * the marker. A failure to delete the wrapped file throws before the marker is touched.
   */
  public final void removeAllIdentityEntries(final KeyStore keyStore) {
    for (final String alias : IDENTITY_ALIASES) {
      deleteAlias(keyStore, alias);
    }
    deleteAlias(keyStore, RESPONSE_JWE_ALIAS);
    deleteAlias(keyStore, RESPONSE_WRAPPER_ALIAS);
    deleteAlias(keyStore, RESPONSE_HMAC_ALIAS);
    if (wrappedKeyFile != null) {
      final File file = wrappedKeyFile.file;
      if (file.exists() && !file.delete()) {
        throw new IdentityException(
            "Unable to remove incomplete wrapped response key", null);
      }
    }
    if (compatibilityMarker != null && compatibilityMarker.exists()
        && !compatibilityMarker.delete()) {
      Failures.illegalState(
          "Compatibility identity marker could not be deleted");
    }
  }

  /**
   * At API 31 and above, both recorded and at runtime, the security level must be trusted
   * environment or StrongBox, so a software level is rejected. Older levels fall back to
   * isInsideSecureHardware.
   */
  public final void checkHardwareBacked(
      final KeyInfo keyInfo) {
    final boolean hardwareBacked;
    if (apiLevel >= 31 && Build.VERSION.SDK_INT >= 31) {
      final int securityLevel = keyInfo.getSecurityLevel();
      // This is set to true in this branch because rejection already happened through the level
      // check above.
      hardwareBacked = true;
      if (securityLevel != KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
          && securityLevel != KeyProperties.SECURITY_LEVEL_STRONGBOX) {
        Failures.illegalArgument(
            "Android Keystore key is not TEE/StrongBox hardware-backed");
        return;
      }
    } else {
      hardwareBacked = keyInfo.isInsideSecureHardware();
    }
    if (!hardwareBacked) {
      Failures.illegalArgument(
          "Android Keystore key is not hardware-backed");
    }
  }

  /**
  * Returns the alias whose key backs the response key: the active alias, or the
  * initial alias while it is still pending.
  */
  public final String resolvePendingAlias(
      final KeyStore keyStore,
      final String pendingMtlsAlias) throws KeyStoreException {
    // Without a pending alias, the active alias is the only candidate.
    if (pendingMtlsAlias == null) {
      final String activeAlias = findActiveAlias(keyStore);
      if (activeAlias == null) {
        Failures.illegalState(
            "Response key is missing mTLS identity");
        return null;
      }
      return activeAlias;
    }
    // Only the initial alias may be pending. Asking for the renewal alias is always rejected.
    if (!pendingMtlsAlias.equals(MTLS_AUTHORITY_ALIAS)) {
      Failures.illegalArgument(
          "Only the initial installation identity may be pending");
      return null;
    }
    // A pending alias is allowed only before first activation, so after enrollment the active
    // chain always wins.
    if (findActiveAlias(keyStore) != null) {
      Failures.illegalArgument(
          "Pending installation identity cannot replace an active identity");
      return null;
    }
    final Certificate certificate = keyStore.getCertificate(pendingMtlsAlias);
    final X509Certificate x509Certificate = certificate instanceof X509Certificate
        ? (X509Certificate) certificate
        : null;
    if (x509Certificate == null) {
      Failures.illegalState("Pending mTLS certificate is missing");
      return null;
    }
    // The pending certificate must either be attested or belong to a compatibility identity, shown
    // by the marker file.
    if (x509Certificate.getExtensionValue(ANDROID_KEY_ATTESTATION_OID) == null
        && (compatibilityMarker == null || !compatibilityMarker.isFile())) {
      Failures.illegalArgument(
          "Pending mTLS identity is neither attested nor compatibility-bound");
      return null;
    }
    return pendingMtlsAlias;
  }

  /**
  * Checks the Android Keystore claims that must hold before a private key
  * handle is accepted for the given purpose.
  */
  public final void validateKeyAuthorization(
      final PrivateKey privateKey,
      final RSAPublicKey publicKey,
      final KeyPurpose keyPurpose,
      final boolean requireSchemaApiRuntime)
      throws NoSuchAlgorithmException,
      NoSuchProviderException,
      InvalidKeySpecException {
    // Size and exponent are checked on the public key first, before the Keystore is queried.
    if (!RsaPolicy.ALLOWED_RSA_KEY_SIZES.contains(
        publicKey.getModulus().bitLength())) {
      Failures.illegalArgument(
          "RSA device identity must be exactly 2048 or 3072 bits");
      return;
    }
    if (!Equality.equal(
        publicKey.getPublicExponent(),
        RsaPolicy.PUBLIC_EXPONENT)) {
      Failures.illegalArgument("RSA exponent must be 65537");
      return;
    }
    // KeyInfo is obtained through the AndroidKeyStore key factory, so a key from any other
    // provider fails at this point.
    final KeyFactory keyFactory = KeyFactory.getInstance(
        privateKey.getAlgorithm(),
        "AndroidKeyStore");
    final KeyInfo keyInfo = keyFactory.getKeySpec(
        privateKey,
        KeyInfo.class);
    // Android Keystore private keys return no encoding, so a non-null encoding means a software
    // key.
    if (privateKey.getEncoded() != null) {
      Failures.illegalArgument(
          "Android Keystore private key unexpectedly exported");
      return;
    }
    // Imported keys are rejected; only keys generated inside the Keystore pass.
    if (keyInfo.getOrigin() != KeyProperties.ORIGIN_GENERATED) {
      Failures.illegalArgument(
          "Android Keystore key was not generated on this installation");
      return;
    }
    // The Keystore's recorded size must match the certificate's modulus length, tying the handle
    // to the certificate.
    if (keyInfo.getKeySize() != publicKey.getModulus().bitLength()) {
      Failures.illegalArgument("Android Keystore key size is invalid");
      return;
    }
    if (keyInfo.isUserAuthenticationRequired()) {
      Failures.illegalArgument(
          "Android Keystore key unexpectedly requires user authentication");
      return;
    }
    final int purposes = keyInfo.getPurposes();
    // Every bit of the required purpose must be authorized. For example, a key with sign and
    // verify (4 | 8 = 12) meets a sign requirement because 12 & 4 == 4.
    if ((purposes & keyPurpose.nativePurpose) != keyPurpose.nativePurpose) {
      Failures.illegalArgument("Android Keystore key purpose is invalid");
      return;
    }
    if (ArrayUtils.indexOf(keyInfo.getDigests(), "SHA-256") < 0) {
      Failures.illegalArgument(
          "Android Keystore key does not authorize SHA-256");
      return;
    }
    // PSS and PKCS1 signature paddings are required in every mode. The NONE digest and the raw and
    // PKCS#1 encryption paddings are required only in strict mode.
    if (keyPurpose == KeyPurpose.MTLS_JWS) {
      if (requireSchemaApiRuntime
          && ArrayUtils.indexOf(keyInfo.getDigests(), "NONE") < 0) {
        Failures.illegalArgument(
            "mTLS key does not authorize raw TLS digest input");
        return;
      }
      if (ArrayUtils.indexOf(keyInfo.getSignaturePaddings(), "PSS") < 0) {
        Failures.illegalArgument("mTLS/JWS key does not authorize RSA-PSS");
        return;
      }
      if (ArrayUtils.indexOf(keyInfo.getSignaturePaddings(), "PKCS1") < 0) {
        Failures.illegalArgument(
            "mTLS key does not authorize the Conscrypt TLS signing path");
        return;
      }
      if (requireSchemaApiRuntime && ArrayUtils.indexOf(
          keyInfo.getEncryptionPaddings(),
          KeyProperties.ENCRYPTION_PADDING_NONE) < 0) {
        Failures.illegalArgument(
            "mTLS key does not authorize the Conscrypt raw RSA signing path");
        return;
      }
      if (requireSchemaApiRuntime && ArrayUtils.indexOf(
          keyInfo.getEncryptionPaddings(),
          KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1) < 0) {
        Failures.illegalArgument(
            "mTLS key does not authorize the Conscrypt RSA/PKCS#1 cipher path");
        return;
      }
    } else {
      // Response keys need OAEP encryption padding and API 35 or higher.
      if (ArrayUtils.indexOf(
          keyInfo.getEncryptionPaddings(),
          KeyProperties.ENCRYPTION_PADDING_RSA_OAEP) < 0) {
        Failures.illegalArgument("Response key does not authorize RSA-OAEP");
        return;
      }
      if (apiLevel < 35) {
        Failures.unsupported(StringTemplates.around(
            apiLevel,
            "Android API ",
            " cannot authorize explicit OAEP MGF1-SHA-256; enrollment is disabled"));
        return;
      }
    }
    // Hardware backing is checked only in strict mode, so compatibility identities skip it.
    if (requireSchemaApiRuntime) {
      checkHardwareBacked(keyInfo);
    }
  }

  public final void validateHmacKey(
      final SecretKey key)
      throws NoSuchAlgorithmException,
      NoSuchProviderException,
      InvalidKeySpecException {
    // The HMAC key's KeyInfo comes from the AndroidKeyStore secret key factory, the counterpart of
    // the KeyFactory lookup used for RSA keys.
    final KeySpec keySpec = SecretKeyFactory.getInstance(
        key.getAlgorithm(),
        "AndroidKeyStore").getKeySpec(key, KeyInfo.class);
    final KeyInfo keyInfo = keySpec instanceof KeyInfo
        ? (KeyInfo) keySpec
        : null;
    if (keyInfo == null) {
      Failures.illegalState("Android Keystore HMAC KeyInfo is unavailable");
      return;
    }
    if (key.getEncoded() != null) {
      Failures.illegalArgument(
          "Android Keystore HMAC key unexpectedly exported");
      return;
    }
    if (keyInfo.getOrigin() != KeyProperties.ORIGIN_GENERATED) {
      Failures.illegalArgument(
          "Android Keystore HMAC key was not generated on this installation");
      return;
    }
    // The size must be exactly 256 bits, the value createHmacResponseKey requests.
    if (keyInfo.getKeySize() != 256) {
      Failures.illegalArgument("Response HMAC key size is invalid");
      return;
    }
    if (keyInfo.isUserAuthenticationRequired()) {
      Failures.illegalArgument(
          "Response HMAC key unexpectedly requires user authentication");
      return;
    }
    if ((keyInfo.getPurposes() & KeyProperties.PURPOSE_SIGN) != KeyProperties.PURPOSE_SIGN) {
      Failures.illegalArgument("Response HMAC key purpose is invalid");
      return;
    }
    if (ArrayUtils.indexOf(keyInfo.getDigests(), "SHA-256") < 0) {
      Failures.illegalArgument(
          "Response HMAC key does not authorize SHA-256");
      return;
    }
    // HMAC keys are always checked for hardware backing, with no relaxed mode.
    checkHardwareBacked(keyInfo);
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      final Throwable thrown) throws T {
    // The unchecked cast to T, which erases to Throwable, lets a checked exception escape without
    // being declared. The method never returns, so callers write "throw sneakyThrow(t)" to satisfy
    // flow analysis.
    throw (T) thrown;
  }

}
