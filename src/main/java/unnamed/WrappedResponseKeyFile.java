/*
 * Persists and reloads an RSA key pair whose private half is sealed by a KeyDerivation and whose
 * public half carries a separate authentication tag. loadKeyPair calls read, which rejects other
 * versioned files in the directory, bounds and reads the file, and decodes it. loadKeyPair then
 * checks the public tag, parses the public key, decrypts the private key with the public key bound
 * in as associated data, and hands both keys to a callback. encode builds the byte layout that
 * decode parses, and write stores such bytes through a temporary file moved into place. Plaintext,
 * raw file bytes and associated-data buffers are zeroed in finally blocks.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Iterator;

import javax.security.auth.Destroyable;

/**
 * Stores the wrapped JWE response key pair in a single file: magic, version, then the
 * length-prefixed public key, public-key nonce and tag, private-key nonce and ciphertext,
 * all big-endian.
 */
public final class WrappedResponseKeyFile {
    /**
     * Eight bytes that must open the file. decode compares them with Arrays.equals before reading
     * anything else.
     */
    public static final byte[] MAGIC = {69, 77, 70, 82, 83, 80, 75, 49};
    public static final byte[] publicContext;
    public static final byte[] privateContext;
    /**
     * Target path. Its name is also the only versioned name that ensureNoOtherVersions allows.
     */
    public final File file;

    static {
        final Charset charset = TextEncodings.DEFAULT;
        // Each context is joined in front of the public-key bytes to form associated data: the
        // public one for the tag check and the private one for decrypting the private key. Each
        // string ends with a zero byte that separates it from the key bytes that follow.
        publicContext = "emf-response-public-v1\0".getBytes(charset);
        privateContext = "emf-response-private-v1\0".getBytes(charset);
    }

    public WrappedResponseKeyFile(final File file) {
        this.file = file;
    }

    /**
     * Returns whatever callback returns for (privateKey, publicKey). The private key is destroyed
     * right after the callback, so the callback must finish using it before returning. On failure
     * the record is closed through AutoCloseHelper with the exception attached and the exception
     * is rethrown; on success the record is closed before returning.
     */
    public final Object loadKeyPair(final KeyDerivation keyDerivation, final Callback4 callback) {
        final WrappedKeyRecord record = read();
        final byte[] publicKeyBytes = record.publicKey;
        final Object result;
        try {
            // the public key must carry a valid authentication tag before it is trusted
            WrappedResponseKeyFile.verifyPublicKeyAuthenticator(record, keyDerivation);
            final RSAPublicKey publicKey = WrappedResponseKeyFile.parsePublicKey(publicKeyBytes);
            // the private key is bound to the stored public key through the associated data
            final byte[] associatedData = WrappedResponseKeyFile.concat(
                WrappedResponseKeyFile.privateContext,
                publicKeyBytes
            );
            final byte[] plaintext;
            try {
                // A failed decryption, for instance after any change to the nonce, the ciphertext
                // or the public-key bytes in the associated data, surfaces as IdentityException.
                // The associated data is zeroed either way.
                plaintext = keyDerivation.decrypt(record.privateNonce, record.privateCiphertext, associatedData);
            } catch (final Throwable e) {
                throw new IdentityException("Wrapped response private key authentication failed", e);
            } finally {
                Arrays.fill(associatedData, 0, associatedData.length, (byte) 0);
            }
            Destroyable privateKey = null;
            try {
                try {
                    // The plaintext must be a PKCS#8 encoding. A parse failure falls to the
                    // catch-all below and is reported as a corrupt key.
                    privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(plaintext));
                    final RSAKey privateRsa;
                    if (privateKey instanceof RSAKey) {
                        privateRsa = (RSAKey) privateKey;
                    } else {
                        privateRsa = null;
                    }
                    if (privateRsa == null) {
                        throw new IdentityException("Decoded response key is not RSA", null);
                    }
                    // Applies the same modulus-size rule as parsePublicKey, this time to the
                    // decrypted key.
                    if (!JoseUtils.MODULUS_SIZES.contains(privateRsa.getModulus().bitLength())) {
                        throw new IllegalArgumentException("RSA device identity must be exactly 2048 or 3072 bits");
                    }
                    if (privateRsa instanceof RSAPublicKey && !ComparisonUtils.areEqual(
                            ((RSAPublicKey) privateRsa).getPublicExponent(), JoseUtils.PUBLIC_EXPONENT
                    )) {
                        throw new IllegalArgumentException("RSA exponent must be 65537");
                    }
                    // Modulus equality ties the decrypted private key to the authenticated public
                    // key. A mismatch is reported as an inconsistent pair.
                    if (!ComparisonUtils.areEqual(privateRsa.getModulus(), publicKey.getModulus())) {
                        throw new IllegalArgumentException("Wrapped response key pair is inconsistent");
                    }
                    if (privateKey instanceof RSAPrivateCrtKey && !ComparisonUtils.areEqual(
                            ((RSAPrivateCrtKey) privateKey).getPublicExponent(), publicKey.getPublicExponent()
                    )) {
                        throw new IllegalArgumentException("Wrapped response RSA exponent is inconsistent");
                    }
                    result = callback.invoke(privateKey, publicKey);
                } catch (final IdentityException e) {
                    throw e;
                } catch (final Throwable e) {
                    throw new IdentityException("Wrapped response private key is corrupt", e);
                }
            } finally {
                // Runs after the callback, whether it returned or threw.
                Arrays.fill(plaintext, 0, plaintext.length, (byte) 0);
                if (privateKey != null) {
                    try {
                        // destroy failures are swallowed so they cannot replace the result or the
                        // exception already in flight.
                        privateKey.destroy();
                    } catch (final Throwable ignored) {
                    }
                }
            }
        } catch (final Throwable e) {
            AutoCloseHelper.closeFinally(record, e);
            throw e;
        }
        AutoCloseHelper.closeFinally(record, null);
        return result;
    }

    /**
     * Requires an existing or creatable parent directory. The bytes go to a temporary file in that
     * directory, which is synced, restricted to owner read and write, and then moved onto the
     * target. The finally block deletes the temporary file only if it still exists, which after a
     * successful move it does not.
     */
    public final void write(final byte[] encoded) {
        final File parent = this.file.getParentFile();
        if (parent == null) {
            throw new IdentityException("Response key directory is missing", null);
        }
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IdentityException("Unable to create response key directory", null);
        }
        if (!parent.isDirectory()) {
            ExceptionThrower.throwIllegalArgumentMessage("Response key parent is not a directory");
            return;
        }
        final File temporary;
        try {
            // The leading dot keeps this name from matching the prefix ensureNoOtherVersions
            // rejects. Creating it in parent keeps the later move inside one directory.
            temporary = File.createTempFile(".response-jwe-key.v", ".tmp", parent);
        } catch (final IOException e) {
            // rethrow sends the IOException out as it is, because this call sits outside the try
            // that would turn it into IdentityException.
            throw rethrow(e);
        }
        try {
            final FileOutputStream stream = new FileOutputStream(temporary);
            try {
                stream.write(encoded);
                // The sync makes the bytes reach the device before the move makes them visible at
                // the target path.
                stream.getFD().sync();
            } catch (final Throwable e) {
                CloseHelper.closeFinally(stream, e);
                throw e;
            }
            stream.close();
            // drop every permission, then give read and write back to the owner only
            temporary.setReadable(false, false);
            temporary.setWritable(false, false);
            // Only this second pair of calls is checked: both owner read and owner write must
            // succeed or the write aborts.
            if (!temporary.setReadable(true, true) || !temporary.setWritable(true, true)) {
                throw new IdentityException("Unable to restrict wrapped response-key permissions", null);
            }
            try {
                Files.move(temporary.toPath(), this.file.toPath(), StandardCopyOption.ATOMIC_MOVE);
            } catch (final AtomicMoveNotSupportedException e) {
                // Plain move used when the file system cannot move atomically.
                Files.move(temporary.toPath(), this.file.toPath());
            }
        } catch (final IdentityException e) {
            throw e;
        } catch (final Throwable e) {
            throw new IdentityException("Unable to persist wrapped response key", e);
        } finally {
            if (temporary.exists()) {
                temporary.delete();
            }
        }
    }

    /**
     * Parses the layout encode writes, in the same order, and returns a WrappedKeyRecord holding
     * the five fields. I/O errors such as an EOFException from short input are reported as a
     * malformed-file IdentityException.
     */
    public static WrappedKeyRecord decode(final byte[] encoded) {
        try {
            final DataInputStream input = new DataInputStream(new ByteArrayInputStream(encoded));
            final WrappedKeyRecord result;
            try {
                final byte[] expectedMagic = WrappedResponseKeyFile.MAGIC;
                final byte[] magic = new byte[8];
                input.readFully(magic);
                try {
                    if (!Arrays.equals(magic, expectedMagic)) {
                        throw new IdentityException("Wrapped response-key magic is invalid", null);
                    }
                } finally {
                    // The magic buffer is cleared whether or not it matched.
                    Arrays.fill(magic, 0, 8, (byte) 0);
                }
                // Only format version 1 is accepted.
                if (input.readInt() != 1) {
                    throw new IdentityException("Wrapped response-key version is unsupported", null);
                }
                // Allowed ranges are public key 294..1024, nonces exactly 12, tag exactly 16 and
                // private ciphertext 1024..4096.
                final byte[] publicKey = WrappedResponseKeyFile.readField(input, 294, 1024);
                final byte[] publicNonce = WrappedResponseKeyFile.readField(input, 12, 12);
                final byte[] publicTag = WrappedResponseKeyFile.readField(input, 16, 16);
                final byte[] privateNonce = WrappedResponseKeyFile.readField(input, 12, 12);
                final byte[] privateCiphertext = WrappedResponseKeyFile.readField(input, 1024, 4096);
                // ByteArrayInputStream reports exactly how many bytes are unread, so any nonzero
                // value means data after the last field. The fields already read are wiped before
                // rejecting.
                if (input.available() != 0) {
                    final Iterator iterator = ListFactory.listOf(
                            new byte[][]{publicKey, publicNonce, publicTag, privateNonce, privateCiphertext}).iterator();
                    while (iterator.hasNext()) {
                        final byte[] field = (byte[]) iterator.next();
                        ArrayOps.wipe(field);
                    }
                    throw new IdentityException("Wrapped response-key file has trailing bytes", null);
                }
                result = new WrappedKeyRecord(publicKey, publicNonce, publicTag, privateNonce, privateCiphertext);
            } catch (final Throwable e) {
                CloseHelper.closeFinally(input, e);
                throw e;
            }
            input.close();
            return result;
        } catch (final IdentityException e) {
            throw e;
        } catch (final Throwable e) {
            throw new IdentityException("Wrapped response-key file is malformed", e);
        }
    }

    /**
     * Requires 12-byte nonces, a 16-byte tag and 1024..4096 ciphertext bytes, otherwise it throws
     * IllegalArgumentException. Fixed overhead is 72 bytes (8 magic, 4 version, 5×4 lengths,
     * 12+16+12). So a valid file is 1390..5192 bytes, inside the range read accepts.
     */
    public static byte[] encode(final byte[] publicKey, final SecretHandle publicSeal, final SecretHandle privateSeal)
            throws IOException {
        final byte[] publicNonce = publicSeal.nonce;
        final byte[] publicTag = publicSeal.ciphertext;
        if (publicNonce.length == 12) {
            final byte[] privateNonce = privateSeal.nonce;
            final byte[] privateCiphertext = privateSeal.ciphertext;
            if (privateNonce.length == 12) {
                if (publicTag.length == 16) {
                    if (1024 <= privateCiphertext.length && privateCiphertext.length < 4097) {
                        final ByteArrayOutputStream output = new ByteArrayOutputStream();
                        final byte[] result;
                        try {
                            final DataOutputStream stream = new DataOutputStream(output);
                            try {
                                // The write order must stay in step with the readField calls in
                                // decode. Swapping two fields would break their length ranges or
                                // authenticate the wrong bytes.
                                stream.write(WrappedResponseKeyFile.MAGIC);
                                stream.writeInt(1);
                                stream.writeInt(publicKey.length);
                                stream.write(publicKey);
                                stream.writeInt(publicNonce.length);
                                stream.write(publicNonce);
                                stream.writeInt(publicTag.length);
                                stream.write(publicTag);
                                stream.writeInt(privateNonce.length);
                                stream.write(privateNonce);
                                stream.writeInt(privateCiphertext.length);
                                stream.write(privateCiphertext);
                                stream.flush();
                            } catch (final Throwable e) {
                                CloseHelper.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                            result = output.toByteArray();
                        } catch (final Throwable e) {
                            CloseHelper.closeFinally(output, e);
                            throw e;
                        }
                        output.close();
                        return result;
                    }
                    ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
                    return null;
                }
                ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
                return null;
            }
        }
        ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
        return null;
    }

    /**
     * Returns a new array of prefix.length + key.length bytes, with prefix first and key starting
     * at index prefix.length. Example: a 24-byte prefix and a 294-byte key give 318 bytes.
     */
    public static byte[] concat(final byte[] prefix, final byte[] key) {
        final byte[] joined = new byte[prefix.length + key.length];
        ArrayOps.copyInto(prefix, joined, 0, 0, 0, 14);
        ArrayOps.copyInto(key, joined, prefix.length, 0, 0, 12);
        return joined;
    }

    /**
     * Reads a big-endian int length, then that many bytes. A length outside min..max, or larger
     * than the bytes that remain, is rejected before allocating, so a corrupted length cannot
     * request a large array. Negative lengths fail too, because every caller passes a positive
     * min. Example: readField(input, 12, 12) accepts only a length of 12.
     */
    public static byte[] readField(final DataInputStream input, final int min, final int max) throws IOException {
        final int length = input.readInt();
        if (min > length || length > max || length > input.available()) {
            throw new IdentityException("Wrapped response-key field length is invalid", null);
        }
        final byte[] value = new byte[length];
        input.readFully(value);
        return value;
    }

    /**
     * Decodes X.509 SubjectPublicKeyInfo bytes and accepts only RSA keys whose modulus bit length
     * is in JoseUtils.MODULUS_SIZES and whose exponent equals JoseUtils.PUBLIC_EXPONENT. Parse
     * errors and the IllegalArgumentExceptions from these rules both reach the catch-all and
     * become a corrupt-key IdentityException.
     */
    public static RSAPublicKey parsePublicKey(final byte[] encoded) {
        try {
            final PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
            final RSAPublicKey rsaKey = publicKey instanceof RSAPublicKey ? (RSAPublicKey) publicKey : null;
            if (rsaKey != null) {
                if (!JoseUtils.MODULUS_SIZES.contains(rsaKey.getModulus().bitLength())) {
                    throw new IllegalArgumentException("RSA device identity must be exactly 2048 or 3072 bits");
                }
                if (!ComparisonUtils.areEqual(rsaKey.getPublicExponent(), JoseUtils.PUBLIC_EXPONENT)) {
                    throw new IllegalArgumentException("RSA exponent must be 65537");
                }
                return rsaKey;
            }
            throw new IdentityException("Stored response public key is not RSA", null);
        } catch (final IdentityException e) {
            throw e;
        } catch (final Throwable e) {
            throw new IdentityException("Stored response public key is corrupt", e);
        }
    }

    /**
     * Checks the stored tag over an empty message, with publicContext followed by the public-key
     * bytes as associated data. It throws IdentityException when decrypt fails or yields any bytes
     * and returns normally otherwise. Changing the public-key bytes therefore changes the data the
     * tag is checked against.
     */
    public static void verifyPublicKeyAuthenticator(final WrappedKeyRecord record, final KeyDerivation keys) {
        final byte[] associatedData = WrappedResponseKeyFile.concat(WrappedResponseKeyFile.publicContext, record.publicKey);

        final byte[] actual;
        try {
            // The tag is passed as the whole ciphertext, so a valid seal decrypts to zero bytes.
            actual = keys.decrypt(record.publicNonce, record.publicTag, associatedData);
        } catch (final Throwable e) {
            throw new IdentityException("Wrapped response public key authentication failed", e);
        } finally {
            Arrays.fill(associatedData, 0, associatedData.length, (byte) 0);
        }

        // the public-key entry authenticates an empty plaintext
        try {
            if (actual.length != 0) {
                throw new IdentityException("Wrapped response public-key authenticator is invalid", null);
            }
        } finally {
            Arrays.fill(actual, 0, actual.length, (byte) 0);
        }
    }

    /**
     * Fails when the parent directory holds any regular file whose name starts with
     * response-jwe-key.v, other than this file's own name. A null listing, which listFiles returns
     * for a missing or unreadable directory, counts as empty, so the check passes.
     */
    public final void ensureNoOtherVersions() {
        final File parent = this.file.getParentFile();
        if (parent == null) {
            throw new IdentityException("Response key directory is missing", null);
        } else {
            File[] files = parent.listFiles();
            if (files == null) {
                files = new File[0];
            }

            for (final File candidate : files) {
                if (candidate.isFile() && candidate.getName().startsWith("response-jwe-key.v")
                        && !ComparisonUtils.areEqual(candidate.getName(), this.file.getName())) {
                    throw new IdentityException("Unsupported wrapped response-key version exists", null);
                }
            }
        }
    }

    /**
     * Returns the decoded record. A missing file, a symbolic link and a size outside the accepted
     * range all fail with IdentityException.
     */
    public final WrappedKeyRecord read() {
        this.ensureNoOtherVersions();
        final File source = this.file;
        final long length = source.length();
        // length() is 0 for a missing file, so it fails the 1390..8192 range. The bound also makes
        // the int cast below lossless.
        if (source.isFile() && !Files.isSymbolicLink(source.toPath()) && 1390L <= length && length < 8193L) {
            final int size = (int) length;
            final byte[] bytes = new byte[size];

            try {
                final FileInputStream stream = new FileInputStream(source);
                try {
                    int offset = 0;
                    while (offset < size) {
                        // read may return fewer bytes than asked, so the loop continues until size
                        // bytes are in. A -1 before that means the file shrank after length() was
                        // taken.
                        final int read = stream.read(bytes, offset, size - offset);
                        if (read < 0) {
                            throw new IdentityException("Wrapped response-key file is truncated", null);
                        }

                        offset += read;
                    }

                    // One extra read must reach end of file. Otherwise the file grew after
                    // length() was sampled.
                    if (stream.read() != -1) {
                        throw new IdentityException("Wrapped response-key file grew while reading", null);
                    }
                } catch (final Throwable e) {
                    CloseHelper.closeFinally(stream, e);
                    throw e;
                }

                stream.close();
                return WrappedResponseKeyFile.decode(bytes);
            } catch (final IdentityException e) {
                throw e;
            } catch (final Throwable e) {
                throw new IdentityException("Unable to read wrapped response key", e);
            } finally {
                // The raw bytes are zeroed whether decoding succeeded or not. The record from
                // decode holds separate arrays created by readField.
                Arrays.fill(bytes, 0, size, (byte) 0);
            }
        } else {
            throw new IdentityException("Wrapped response-key file is missing or invalid", null);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
