/*
 * Compact JWE codec that wraps keys with RSA-OAEP-256 and encrypts content with AES-256-GCM.
 * encrypt draws a fresh content key and IV, wraps the key for the recipient and seals the payload
 * with the base64url protected header as AAD. It then joins five base64url segments with dots.
 * decrypt splits the five segments, checks the header via validateHeader, unwraps the key, checks
 * segment sizes and opens the ciphertext. Failures become CryptoException, and each method zeroes
 * its working buffers in finally.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class JweCodec {

  /**
   * validateHeader hands this set to requireOnlyKeys to limit which names a received header may
   * carry. encrypt writes exactly these four.
   */
  public static final Set protectedHeaderNames = SetUtilsKt.setOf(new String[]{"alg", "enc", "kid", "typ"});

  /**
   * The returned plaintext belongs to the caller; every other buffer is zeroed. Throws
   * CryptoException for a rejected header, a non-RSA or rejected key, wrong segment sizes, a
   * failed unwrap or a failed tag check.
   */
  public static byte[] decrypt(String input, PrivateKey recipientPrivateKey, String expectedKid) {
    expectedKid.getClass();
    JoseUtils.requireValidKid(expectedKid);

    // The parts are, in order: header, encrypted key, IV, ciphertext, tag.
    List jweParts = JoseUtils.splitCompact(input, 5);
    byte[] headerBuffer = JoseUtils.decodeBase64Param((String) jweParts.get(0), "JWE protected header", false);
    try {
      try {
        // An IllegalArgumentException from parsing or validation becomes CryptoException. The
        // decoded header bytes are zeroed either way.
        validateHeader(JsonCodec.parseJson(8192, headerBuffer), expectedKid);
      } catch (IllegalArgumentException invalidHeader) {
        throw new CryptoException("Rejected JWE protected header", invalidHeader);
      }
    } finally {
      Arrays.fill(headerBuffer, 0, headerBuffer.length, (byte) 0);
    }

    RSAKey recipientKey = recipientPrivateKey instanceof RSAKey ? (RSAKey) recipientPrivateKey : null;
    if (recipientKey == null) {
      throw new CryptoException("JWE recipient key must be RSA", null);
    }
    try {
      RsaKeyUtils.checkKeySize(recipientKey);
    } catch (IllegalArgumentException invalidKey) {
      throw new CryptoException("JWE recipient key was rejected", invalidKey);
    }

    byte[] encryptedKey = JoseUtils.decodeBase64Param((String) jweParts.get(1), "JWE encrypted key", false);
    byte[] iv = JoseUtils.decodeBase64Param((String) jweParts.get(2), "JWE IV", false);
    byte[] ciphertext = JoseUtils.decodeBase64Param((String) jweParts.get(3), "JWE ciphertext", true);
    byte[] authenticationTag = JoseUtils.decodeBase64Param((String) jweParts.get(4), "JWE authentication tag", false);

    // Starting these as empty arrays lets the finally block zero every buffer even when a check
    // throws before they are filled.
    byte[] contentKey = new byte[0];
    byte[] combinedInput = new byte[0];
    byte[] aad = new byte[0];
    try {
      // RSA-OAEP output is the modulus length in bytes, 256 for a 2048-bit key. 12 bytes is the
      // GCM IV and 16 the 128-bit tag that encrypt produces.
      if (encryptedKey.length != RsaKeyUtils.keyByteLength(recipientKey) || iv.length != 12 || authenticationTag.length != 16) {
        throw new CryptoException("Invalid compact JWE segment size", null);
      }

      // The AAD is the header segment's text as received, not the decoded JSON, so changing any
      // character of it fails the tag check.
      aad = Checks.asciiBytes((String) jweParts.get(0));
      // AES-GCM expects the authentication tag appended to the ciphertext
      combinedInput = new byte[ciphertext.length + authenticationTag.length];
      // The ciphertext fills the front and the tag follows at offset ciphertext.length. A 100-byte
      // ciphertext gives a 116-byte buffer with the tag at bytes 100 to 115.
      ArrayOps.copyInto(ciphertext, combinedInput, 0, 0, 0, 14);
      ArrayOps.copyInto(authenticationTag, combinedInput, ciphertext.length, 0, 0, 12);
      try {
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsaCipher.getClass();
        // Mode 2 is Cipher.DECRYPT_MODE. Unwrapping needs the same OAEP parameters that encrypt
        // uses.
        rsaCipher.init(2, recipientPrivateKey, JoseUtils.OAEP_PARAMS);
        contentKey = rsaCipher.doFinal(encryptedKey);
        contentKey.getClass();
      } catch (AEADBadTagException failed) {
        throw new CryptoException("JWE authentication failed", failed);
      } catch (GeneralSecurityException failed) {
        throw new CryptoException("JWE decryption failed", failed);
      }

      try {
        // A256GCM needs a 32-byte key, so any other unwrapped length is rejected before AES runs.
        if (contentKey.length != 32) {
          throw new CryptoException("Invalid JWE content key", null);
        }
        Cipher aesCipher = Cipher.getInstance("AES/GCM/NoPadding");
        aesCipher.init(2, new SecretKeySpec(contentKey, "AES"), new GCMParameterSpec(128, iv));
        aesCipher.updateAAD(aad);
        // doFinal checks the tag over the AAD and ciphertext, and throws AEADBadTagException on a
        // mismatch.
        byte[] plaintext = aesCipher.doFinal(combinedInput);
        plaintext.getClass();
        return plaintext;
      } catch (AEADBadTagException failed) {
        throw new CryptoException("JWE authentication failed", failed);
      } catch (GeneralSecurityException failed) {
        throw new CryptoException("JWE decryption failed", failed);
      }
    } finally {
      Arrays.fill(encryptedKey, 0, encryptedKey.length, (byte) 0);
      Arrays.fill(iv, 0, iv.length, (byte) 0);
      Arrays.fill(ciphertext, 0, ciphertext.length, (byte) 0);
      Arrays.fill(authenticationTag, 0, authenticationTag.length, (byte) 0);
      Arrays.fill(aad, 0, aad.length, (byte) 0);
      Arrays.fill(contentKey, 0, contentKey.length, (byte) 0);
      Arrays.fill(combinedInput, 0, combinedInput.length, (byte) 0);
    }
  }

  /**
   * The kid is a fixed literal, not a parameter. Each call draws a new content key and IV, so
   * encrypting the same payload twice gives different output.
   */
  public static String encrypt(byte[] payload, PublicKey recipientPublicKey, SecureRandom randomSource) {
    payload.getClass();
    randomSource.getClass();
    JoseUtils.requireValidKid("request-2026-07");

    RSAPublicKey recipientKey = recipientPublicKey instanceof RSAPublicKey ? (RSAPublicKey) recipientPublicKey : null;
    if (recipientKey == null) {
      throw new CryptoException("Expected RSA recipient key", null);
    }
    try {
      RsaKeyUtils.checkKeySize(recipientKey);
    } catch (IllegalArgumentException invalidKey) {
      throw new CryptoException("Rejected RSA recipient key", invalidKey);
    }

    byte[] contentKey = new byte[32];
    randomSource.nextBytes(contentKey);
    byte[] iv = new byte[12];
    randomSource.nextBytes(iv);

    // These values match what validateHeader checks, so decrypt given the same kid accepts this
    // header.
    byte[] headerBuffer = JsonCodec.encodeToBytes(JsonCodec.objectNode(new JsonField[]{new JsonField("alg", new JsonString("RSA-OAEP-256")), new JsonField("enc", new JsonString("A256GCM")), new JsonField("kid", new JsonString("request-2026-07")), new JsonField("typ", new JsonString("emf+jwe"))}));
    String protectedHeader = Base64Url.encodeBase64Url(headerBuffer);
    byte[] aad = Checks.asciiBytes(protectedHeader);

    byte[] encryptedKey = new byte[0];
    byte[] gcmOutput = new byte[0];
    byte[] ciphertext = new byte[0];
    byte[] authenticationTag = new byte[0];
    try {
      try {
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsaCipher.getClass();
        // Mode 1 is Cipher.ENCRYPT_MODE. randomSource also feeds the OAEP padding.
        rsaCipher.init(1, recipientPublicKey, JoseUtils.OAEP_PARAMS, randomSource);
        encryptedKey = rsaCipher.doFinal(contentKey);
        encryptedKey.getClass();
      } catch (GeneralSecurityException failed) {
        throw new CryptoException("JWE encryption failed", failed);
      }
      // Size problems here raise IllegalArgumentException, not CryptoException.
      if (encryptedKey.length != RsaKeyUtils.keyByteLength(recipientKey)) {
        throw new IllegalArgumentException("Unexpected encrypted key size");
      }

      try {
        Cipher aesCipher = Cipher.getInstance("AES/GCM/NoPadding");
        aesCipher.init(1, new SecretKeySpec(contentKey, "AES"), new GCMParameterSpec(128, iv));
        aesCipher.updateAAD(aad);
        gcmOutput = aesCipher.doFinal(payload);
        gcmOutput.getClass();
      } catch (GeneralSecurityException failed) {
        throw new CryptoException("JWE encryption failed", failed);
      }
      if (gcmOutput.length < 16) {
        throw new IllegalArgumentException("Invalid AES-GCM output");
      }

      // The last 16 bytes of the AES-GCM output are the authentication tag
      ciphertext = ArrayOps.copyOfRange(0, gcmOutput.length - 16, gcmOutput);
      // A 40-byte payload gives 56 bytes of output: ciphertext at bytes 0 to 40 and tag at 40 to
      // 56. An empty payload leaves the ciphertext segment empty.
      authenticationTag = ArrayOps.copyOfRange(gcmOutput.length - 16, gcmOutput.length, gcmOutput);

      return CollectionUtils.joinToString(ListFactory.listOf(new String[]{protectedHeader, Base64Url.encodeBase64Url(encryptedKey), Base64Url.encodeBase64Url(iv), Base64Url.encodeBase64Url(ciphertext), Base64Url.encodeBase64Url(authenticationTag)}), ".", null, null, null, 62);
    } finally {
      Arrays.fill(contentKey, 0, contentKey.length, (byte) 0);
      Arrays.fill(iv, 0, iv.length, (byte) 0);
      Arrays.fill(headerBuffer, 0, headerBuffer.length, (byte) 0);
      Arrays.fill(aad, 0, aad.length, (byte) 0);
      Arrays.fill(encryptedKey, 0, encryptedKey.length, (byte) 0);
      Arrays.fill(gcmOutput, 0, gcmOutput.length, (byte) 0);
      Arrays.fill(ciphertext, 0, ciphertext.length, (byte) 0);
      Arrays.fill(authenticationTag, 0, authenticationTag.length, (byte) 0);
    }
  }

  /**
   * Checks alg, enc, kid, then typ, and reports the first mismatch with its own message. The kid
   * must equal expectedKid exactly.
   */
  public static void validateHeader(ObjectValueNode header, String expectedKid) {
    MiscUtils.requireOnlyKeys(header, protectedHeaderNames);
    String algorithmName = MiscUtils.getString(header, "alg");
    if (!algorithmName.equals("RSA-OAEP-256")) {
      ExceptionThrower.throwIllegalArgumentMessage("Unexpected JWE algorithm");
    } else {
      String encryptionName = MiscUtils.getString(header, "enc");
      if (!encryptionName.equals("A256GCM")) {
        ExceptionThrower.throwIllegalArgumentMessage("Unexpected JWE encryption");
      } else {
        String headerKid = MiscUtils.getString(header, "kid");
        if (!headerKid.equals(expectedKid)) {
          ExceptionThrower.throwIllegalArgumentMessage("Unexpected JWE kid");
        } else {
          String typeName = MiscUtils.getString(header, "typ");
          if (!typeName.equals("emf+jwe")) {
            ExceptionThrower.throwIllegalArgumentMessage("Unexpected JWE type");
          }
        }
      }
    }
  }

  /** The key-management algorithms accepted. */
  public static final java.util.Set ALGORITHMS = SetUtilsKt.setOf(new String[]{"RSA-OAEP-256"});
}
