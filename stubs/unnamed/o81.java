// Stand-in for an obfuscated Compose nested-scroll dispatch: offers delta (packed Offset) from source, gives what was consumed.
package unnamed;

public interface o81 {
    long a(long delta, int source);
}
