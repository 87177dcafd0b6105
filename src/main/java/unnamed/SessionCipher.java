package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * BLE frame cipher and outer framing. A wire frame is A5 5A | LEN | body. Before PRE_COMM has
 * completed the body is the GEN2 plaintext frame; in the SN session (SECURE) it is a 4-byte
 * big-endian counter followed by AES-128-GCM of the plaintext (16-byte tag) under the session key
 * (the 16-byte PRE_COMM auth value), or under the password key for the AUTH frame (encodeWithPasswordKey).
 * The GCM nonce is the sender's direction byte, 7 zero bytes and the counter; each side counts its
 * own frames from 0 and refuses a counter it has already seen.
 */
public final class SessionCipher implements IapCodec, AutoCloseable {
    /** Direction byte of frames the app sends; the vehicle's frames carry 1. */
    public static final int APP = 0;

    public final int direction;
    public SessionState state = SessionState.PRE_COMM;
    public byte[] serialBuffer = new byte[16];
    public byte[] sessionKey = new byte[0];
    public byte[] passwordKey = new byte[0];
    public long counter;
    public long peerCounter = -1;
    public byte[] lastResponse;

    public SessionCipher() {
        this(APP);
    }

    public SessionCipher(int direction) {
        this.direction = direction;
    }

    public synchronized void ensureOpen() {
        if (state == SessionState.CLOSED) throw new IllegalStateException("BLE session cipher is closed");
    }

    /** Drops what belongs to the previous key before a new one is installed. */
    public synchronized void prepareKeyChange() {
        ArrayUtils.wipe(lastResponse);
        lastResponse = null;
    }

    /** PRE_COMM -> SECURE: the 16-byte auth value becomes the session key, counters restart (ResumableStep case 2). */
    public void startSnSession(byte[] auth) {
        new ResumableStep(1, this, SessionCipher.class, "startSnSession", "startSnSession([B)V", 0, 2).invoke(auth);
    }

    @Override
    public synchronized byte[] encode(byte[] frame) {
        return seal(frame, sessionKey);
    }

    /** Encrypts the AUTH frame under the password key. */
    public synchronized byte[] encodeWithPasswordKey(byte[] frame) {
        if (passwordKey.length != 16) throw new IllegalStateException("No password key");
        return seal(frame, passwordKey);
    }

    @Override
    public synchronized byte[] decode(byte[] wire) {
        return open(wire, sessionKey);
    }

    public synchronized byte[] open(byte[] wire, byte[] key) {
        ensureOpen();
        if (wire.length < 3 || (wire[0] & 255) != 0xA5 || (wire[1] & 255) != 0x5A || wire.length != (wire[2] & 255) + 3) {
            throw new MalformedFrameException("BLE wire frame is malformed");
        }
        if (state == SessionState.PRE_COMM) return Arrays.copyOfRange(wire, 3, wire.length);
        if (wire.length < 3 + 4 + 16) throw new MalformedFrameException("BLE wire frame is truncated");
        long count = ByteBuffer.wrap(wire, 3, 4).getInt() & 0xFFFFFFFFL;
        if (count <= peerCounter) throw new CodecException("BLE frame counter replayed");
        try {
            byte[] plain = gcm(Cipher.DECRYPT_MODE, key, (direction ^ 1), count).doFinal(wire, 7, wire.length - 7);
            peerCounter = count;
            return plain;
        } catch (GeneralSecurityException e) {
            throw new CodecException("BLE frame does not authenticate");
        }
    }

    private byte[] seal(byte[] frame, byte[] key) {
        ensureOpen();
        byte[] body;
        if (state == SessionState.PRE_COMM) {
            body = frame.clone();
        } else {
            try {
                byte[] sealed = gcm(Cipher.ENCRYPT_MODE, key, direction, counter).doFinal(frame);
                body = ByteBuffer.allocate(4 + sealed.length).putInt((int) counter).put(sealed).array();
                counter++;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        if (body.length > 255) throw new IllegalArgumentException("BLE frame exceeds 255 bytes");
        byte[] wire = new byte[body.length + 3];
        wire[0] = (byte) 0xA5;
        wire[1] = 0x5A;
        wire[2] = (byte) body.length;
        System.arraycopy(body, 0, wire, 3, body.length);
        Arrays.fill(body, (byte) 0);
        return wire;
    }

    private static Cipher gcm(int mode, byte[] key, int direction, long count) throws GeneralSecurityException {
        byte[] nonce = ByteBuffer.allocate(12).put((byte) direction).put(new byte[7]).putInt((int) count).array();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        return cipher;
    }

    @Override
    public synchronized void close() {
        ArrayUtils.wipe(sessionKey);
        ArrayUtils.wipe(passwordKey);
        ArrayUtils.wipe(serialBuffer);
        prepareKeyChange();
        state = SessionState.CLOSED;
    }
}
