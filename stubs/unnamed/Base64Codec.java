// Stand-in for kotlin.io.encoding.Base64 as the code reads its default instance (no member is called).
package unnamed;

public final class Base64Codec {
}
