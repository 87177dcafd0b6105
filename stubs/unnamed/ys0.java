// Stand-in: the obfuscated Compose state of a packed Offset/Size (a long), read with a().
package unnamed;

public interface ys0 {
    long a();
}
