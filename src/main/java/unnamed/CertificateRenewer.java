/*
 * Renews an installation's client certificate and keeps the renewal cancellable. One lock guards
 * the cancelled flag and the single pending renewal task. installPending admits a task only when
 * the renewer is not cancelled and no task is pending. cancel sets the flag and cancels the
 * pending task. renewCertificate checks the server's JSON answer against the staged key and
 * expected installation id, then rechecks the flag under the lock just before storing the chain.
 * parseProtectedError turns an error body into a ProtectedError, and closing the renewer cancels
 * it.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

public final class CertificateRenewer implements IdentityTask, AutoCloseable {
  /**
   * A non-empty run of hex digits in either case; applied to certificateSerial.
   */
  public static final RegexFilter HEX_PATTERN = new RegexFilter("^[0-9A-Fa-f]+$");
  /**
   * Error codes: 1 to 64 characters, each an uppercase letter, a digit or an underscore.
   */
  public static final RegexFilter CODE_PATTERN = new RegexFilter("^[A-Z0-9_]{1,64}$");
  /**
   * The key set the renewal answer is checked against through requireOnlyKeys.
   */
  public static final Set REQUIRED_KEYS =
      SetUtilsKt.setOf(
          new String[] {
            "installationId",
            "clientCertificateChainPem",
            "certificateSerial",
            "notBefore",
            "expiresAt",
            "attestationLevel"
          });

  public final TransportConfig storage;
  public final InstallationIdentity certStore;
  public final Clock clock;
  public final Context appContext;
  /**
   * Guards both cancelled and pendingRenewal; every read and write of those two fields happens
   * while holding it.
   */
  public final Object lock = new Object();
  public boolean cancelled;
  /**
   * At most one task at a time; set by installPending and cleared by clearPending only for the
   * same instance.
   */
  public IdentityTask pendingRenewal;

  public CertificateRenewer(
      Context context,
      TransportConfig storage,
      InstallationIdentity certStore,
      Clock clock) {
    context.getClass();
    clock.getClass();
    this.storage = storage;
    this.certStore = certStore;
    this.clock = clock;
    // Only the application context is kept, not the context passed in.
    this.appContext = context.getApplicationContext();
  }

  /**
   * Every validation or parse failure becomes a ProtectedError with code INVALID_PROTECTED_ERROR.
   * The result carries only the code.
   */
  public static ProtectedError parseProtectedError(HttpResponse2 response) {
    ProtectedError result;
    try {
      RegexFilter numberPattern = JsonCodec.numberPattern;
      ObjectValueNode json = JsonCodec.parseJson(65536, response.body);
      java.util.Map map = json.members;
      // The keys must be exactly code, message and requestId, optionally plus retryable. A missing
      // key or any extra key fails.
      if (!ComparisonUtils.equal(
              map.keySet(), SetUtilsKt.setOf(new String[] {"code", "message", "requestId"}))
          && !ComparisonUtils.equal(
              map.keySet(),
              SetUtilsKt.setOf(new String[] {"code", "message", "requestId", "retryable"}))) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      String string = MiscUtils.getString(json, "code");
      if (!CODE_PATTERN.matches(string)) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      // message, requestId and retryable are only checked for type and format; their values are
      // not kept.
      MiscUtils.getString(json, "message");
      // A requestId that is not a valid UUID throws here and ends up as INVALID_PROTECTED_ERROR.
      UUID.fromString(MiscUtils.getString(json, "requestId"));
      if (map.containsKey("retryable")) {
        MiscUtils.getBoolean(json, "retryable");
      }
      result = new ProtectedError(string);
    } catch (ProtectedError e) {
      result = e;
    } catch (Throwable th) {
      result = new ProtectedError("INVALID_PROTECTED_ERROR");
    }
    return result;
  }

  /**
   * Renews the active identity's client certificate: challenge, staged key and CSR, POST
   * installations/renew, the answer checked and installed (GattOperationContinuation's last case).
   */
  public final EnrollmentReceipt renew(ActiveIdentity identity, IdentityTask binding) {
    return (EnrollmentReceipt) new GattOperationContinuation(22, this, identity).get();
  }

  /** The refusal a renewal answer other than 200 carries (its decrypted body). */
  public static ProtectedError errorFor(HttpResponse response) throws IOException {
    return parseProtectedError(new HttpResponse2(response.statusCode, response.headers, response.body.readAllBytes()));
  }

  /** installPending under the name the renewal steps use. */
  public final void register(IdentityTask renewal) {
    installPending(renewal);
  }

  /** clearPending under the name the renewal steps use. */
  public final void unregister(IdentityTask renewal) {
    clearPending(renewal);
  }

  /** renewCertificate over the renewal answer's (decrypted) body. */
  public final EnrollmentReceipt parseReceipt(
      java.io.InputStream body, String expectedInstallationId, RenewalIdentity identity, Clock clock)
      throws Exception {
    return renewCertificate(body.readAllBytes(), expectedInstallationId, identity, clock);
  }

  @Override // java.lang.AutoCloseable
  public final void close() {
    cancel();
  }

  @Override // unnamed.IdentityTask
  public final void cancel() {
    IdentityTask identityTask;
    // The flag is set and the task is read under the lock, but the task's cancel runs only after
    // the lock is released.
    synchronized (this.lock) {
      this.cancelled = true;
      identityTask = this.pendingRenewal;
    }
    if (identityTask != null) {
      identityTask.cancel();
    }
  }

  public final void checkNotCancelled() {
    // Also called from inside renewCertificate's synchronized block; Java monitors are reentrant,
    // so taking the same lock again does not block.
    synchronized (this.lock) {
      if (this.cancelled) {
        throw new IllegalStateException(
            "Certificate renewal was cancelled by a security transition");
      }
    }
  }

  public final void clearPending(IdentityTask renewal) {
    synchronized (this.lock) {
      // The identity check means a late clearPending from an older task leaves a newer pending
      // task in place.
      if (this.pendingRenewal == renewal) {
        this.pendingRenewal = null;
      }
    }
  }

  public final void installPending(IdentityTask renewal) {
    boolean z;
    synchronized (this.lock) {
      // A renewer that is already cancelled, or a second renewal while one is pending, is rejected
      // the same way.
      if (this.cancelled || this.pendingRenewal != null) {
        z = false;
      } else {
        this.pendingRenewal = renewal;
        z = true;
      }
    }
    if (z) {
      return;
    }
    // The rejected renewal is cancelled before the cancellation message is raised, so the caller
    // does not keep it running.
    renewal.cancel();
    ExceptionThrower.throwIllegalStateMessage(
        "Certificate renewal was cancelled by a security transition");
  }

  public final EnrollmentReceipt renewCertificate(
      byte[] responseBytes,
      String expectedInstallationId,
      RenewalIdentity identity,
      Clock clock)
      throws CertificateException, IOException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          SignatureException, java.security.spec.InvalidKeySpecException {
    // All fields are read from this parsed object. Any parse or lookup failure propagates as an
    // exception instead of a null result.
    ObjectValueNode json = JsonCodec.parseJson(131072, responseBytes);
    MiscUtils.requireOnlyKeys(json, REQUIRED_KEYS);
    String string = MiscUtils.getString(json, "installationId");
    UUID.fromString(string);
    ArrayList stringArray = MiscUtils.getStringArray(json);
    int size = stringArray.size();
    // The chain must hold 2 to 4 PEM entries: sizes 2, 3 and 4 pass, while 1 and 5 fail.
    if (2 > size || size >= 5) {
      ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
      return null;
    }
    ArrayList mutableList = new ArrayList<>(CollectionHelpers.sizeOrDefault(stringArray));
    int size2 = stringArray.size();
    for (int i = 0; i < size2; i++) {
      // Each entry is parsed in order, so the list's first element is the leaf checked below.
      mutableList.add(
          KeyParserKt.parsePem((String) stringArray.get(i)));
    }
    String string2 = MiscUtils.getString(json, "certificateSerial");
    if (!HEX_PATTERN.matches(string2)) {
      ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
      return null;
    }
    Instant instant = Instant.parse(MiscUtils.getString(json, "notBefore"));
    Instant instant2 = Instant.parse(MiscUtils.getString(json, "expiresAt"));
    // expiresAt must be strictly later than both notBefore and the current clock instant. For
    // example, notBefore 10:00 with expiresAt 10:00 fails. notBefore itself is not compared with
    // now.
    if (!instant2.isAfter(instant) || !instant2.isAfter(clock.instant())) {
      ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
      return null;
    }
    // The leaf (the chain's first certificate) is the one checked against the staged identity.
    X509Certificate x509Certificate = (X509Certificate) CollectionUtils.first(mutableList);
    // The staged public key and the leaf's public key are compared byte for byte in their encoded
    // form.
    byte[] encoded = identity.publicKey.getEncoded();
    encoded.getClass();
    byte[] encoded2 = x509Certificate.getPublicKey().getEncoded();
    encoded2.getClass();
    X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
    subjectX500Principal.getClass();
    Object parsedId;
    try {
      // A malformed expected id is captured as a Result failure instead of throwing, and the
      // binding check below then rejects it.
      parsedId = UUID.fromString(expectedInstallationId);
    } catch (Throwable th) {
      parsedId = kotlin.ResultKt.createFailure(th);
    }
    // The binding requires four things: the expected id is a valid UUID, it equals the returned
    // installationId, the leaf carries the staged key, and the leaf's subject is exactly
    // CN=<expected id>.
    if (parsedId instanceof kotlin.Result.Failure
        || !string.equals(expectedInstallationId)
        || !Arrays.equals(encoded, encoded2)
        || !subjectX500Principal.equals(
            new X500Principal("CN=".concat(expectedInstallationId)))) {
      ExceptionThrower.throwIllegalArgumentMessage(
          "Renewed certificate response is not bound to the staged identity");
      return null;
    }
    // The hex serial is parsed as a non-negative number, so case and leading zeros do not matter.
    // For example, "0A1F" equals 2591 and matches a certificate serial of 2591.
    if (!new BigInteger(string2, 16).equals(x509Certificate.getSerialNumber())) {
      ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
      return null;
    }
    // Instant equality is exact, so any difference from the certificate's validity dates fails,
    // sub-second ones included.
    if (!ComparisonUtils.equal(instant, x509Certificate.getNotBefore().toInstant())
        || !instant2.equals(x509Certificate.getNotAfter().toInstant())) {
      ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
      return null;
    }
    String string3 = MiscUtils.getString(json, "attestationLevel");
    // Only the lowercase values "tee" and "strongbox" are accepted.
    if (!string3.equals("tee") && !string3.equals("strongbox")) {
      ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
      return null;
    }
    // The install time is taken once and used both for storing the chain and in the receipt.
    Instant instant3 = clock.instant();
    synchronized (this.lock) {
      // Because cancel takes the same lock, a cancel that arrives during validation blocks the
      // install. Otherwise the cancel can only land after the chain is stored.
      checkNotCancelled();
      Context context = this.appContext;
      context.getClass();
      KeyParserKt.checkKeychain(ac0.w(context));
      InstallationIdentity installationIdentity = this.certStore;
      instant3.getClass();
      installationIdentity.installRenewedCertificate(
          identity, mutableList, instant3);
    }
    // The receipt echoes the validated installationId, serial string, validity bounds and
    // attestation level, plus the install time.
    return new EnrollmentReceipt(
        string, string2, Objects.requireNonNull(instant), instant2, string3, instant3);
  }
}
