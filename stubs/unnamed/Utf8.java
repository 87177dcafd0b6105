// Stand-in: Kotlin's String.encodeToByteArray under a renamed name.
package unnamed;

public final class Utf8 {
    public static byte[] encode(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
