/*
 * Encodes bytes as unpadded URL-safe Base64 and decodes such text strictly, rejecting any input
 * whose re-encoding differs from it. encode and decode only forward to encodeBase64Url and
 * decodeBase64Url.
 */
package unnamed;

import java.util.Base64;

public final class Base64Url {
    public static final RegexFilter BASE64URL_PATTERN = new RegexFilter("^[A-Za-z0-9_-]+$");
    public static final RegexFilter PATTERN = BASE64URL_PATTERN;
    public static final DefaultInstance DEFAULT = DefaultInstance.INSTANCE;

    public static String encode(byte[] bytes) {
        return encodeBase64Url(bytes);
    }

    public static byte[] decode(String value, boolean allowEmpty) {
        return decodeBase64Url(value, allowEmpty);
    }

    /**
     * Checks run in order: empty input, then the 1048576-character cap and the alphabet pattern,
     * so '=' padding is refused, then decoding, then a round trip. For example "QQ" decodes to one
     * byte that re-encodes to "QQ" and passes, while "QR" decodes to that same byte, re-encodes to
     * "QQ" and fails as non-canonical.
     */
    public static byte[] decodeBase64Url(String value, boolean allowEmpty) {
        if (value.length() == 0) {
            if (allowEmpty) {
                return new byte[0];
            }
            Require.fail("Empty base64url value");
            return null;
        } else if (value.length() <= 1048576 && BASE64URL_PATTERN.matches(value)) {
            Object decodedOrFailure;
            try {
                decodedOrFailure = Base64.getUrlDecoder().decode(value);
            } catch (Throwable e) {
                decodedOrFailure = new ResultFailure(e);
            }
            Throwable error = Result.exceptionOrNull(decodedOrFailure);
            if (error == null) {
                byte[] decoded = (byte[]) decodedOrFailure;
                if (encodeBase64Url(decoded).equals(value)) {
                    return decoded;
                }
                Require.fail("Non-canonical base64url value");
                return null;
            }
            throw new IllegalArgumentException("Invalid base64url value", error);
        } else {
            Require.fail("Invalid base64url value");
            return null;
        }
    }

    public static String encodeBase64Url(byte[] bytes) {
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        return encoded;
    }
}
