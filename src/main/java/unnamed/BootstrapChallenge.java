/*
 * Holds a 32-byte challenge as both base64url text and decoded bytes, together with an id, server
 * time, clock offset and local expiry. The constructor validates every value before the object can
 * be used, and close zeroes the decoded bytes in place. equals, hashCode and toString use the five
 * constructor values and not the byte array, so equality holds by text even after close.
 */
package unnamed;

import java.util.Arrays;
import java.util.UUID;

public final class BootstrapChallenge implements AutoCloseable {
    public final byte[] challengeBytes;
    public final String challengeBase64Url;
    public final String challengeId;
    public final long localExpiryEpochMs;
    public final long serverClockOffsetMillis;
    public final long serverTimeMs;

    public BootstrapChallenge(String challengeId, String challengeBase64Url, long serverTimeMs, long serverClockOffsetMillis, long localExpiryEpochMs) {
        this.challengeId = challengeId;
        this.challengeBase64Url = challengeBase64Url;
        this.serverTimeMs = serverTimeMs;
        this.serverClockOffsetMillis = serverClockOffsetMillis;
        this.localExpiryEpochMs = localExpiryEpochMs;
        RegexFilter pattern = Base64Url.BASE64URL_PATTERN;
        // Strict decoding: an empty, malformed or non-canonical value fails here, before the id or
        // the length is checked.
        byte[] decoded = Base64Url.decodeBase64Url(challengeBase64Url, false);
        this.challengeBytes = decoded;
        // Parsing makes an id that is not UUID-shaped throw IllegalArgumentException; the parsed
        // UUID is discarded.
        UUID.fromString(challengeId);
        // Thirty-two bytes encode to 43 unpadded characters, so any canonical text of another
        // length fails here.
        if (decoded.length != 32) {
            Require.fail("Bootstrap challenge must be exactly 32 bytes");
            throw null;
        } else if (serverTimeMs < 0 || localExpiryEpochMs <= 0) {
            Require.fail("Bootstrap challenge is expired");
            throw null;
        }
    }

    @Override
    public final void close() {
        byte[] bytes = this.challengeBytes;
        // Zeroes the array in place, so anyone holding challengeBytes sees only zeros afterwards.
        Arrays.fill(bytes, 0, bytes.length, (byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BootstrapChallenge)) {
            return false;
        }
        BootstrapChallenge bootstrapChallenge = (BootstrapChallenge) other;
        if (!this.challengeId.equals(bootstrapChallenge.challengeId) || !this.challengeBase64Url.equals(bootstrapChallenge.challengeBase64Url) || this.serverTimeMs != bootstrapChallenge.serverTimeMs || this.serverClockOffsetMillis != bootstrapChallenge.serverClockOffsetMillis || this.localExpiryEpochMs != bootstrapChallenge.localExpiryEpochMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((((((this.challengeId.hashCode() * 31) + this.challengeBase64Url.hashCode()) * 31) + Long.hashCode(this.serverTimeMs)) * 31) + Long.hashCode(this.serverClockOffsetMillis)) * 31) + Long.hashCode(this.localExpiryEpochMs);
    }

    @Override
    public final String toString() {
        String id = this.challengeId;
        String base64Url = this.challengeBase64Url;
        long serverTime = this.serverTimeMs;
        long clockOffset = this.serverClockOffsetMillis;
        long localExpiry = this.localExpiryEpochMs;
        return "BootstrapChallenge(challengeId=" + id + ", challengeBase64Url=" + base64Url + ", serverTimeMs=" + serverTime + ", serverClockOffsetMillis=" + clockOffset + ", localExpiryEpochMs=" + localExpiry + ')';
    }
}
