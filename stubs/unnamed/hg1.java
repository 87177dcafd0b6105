// Stand-in: the obfuscated kotlinx.coroutines system-property class whose constant is read to load it first.
package unnamed;

public final class hg1 {
    public static final int a = 0;
}
