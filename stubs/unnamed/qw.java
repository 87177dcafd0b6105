// Stand-in: the obfuscated holder of the kotlinx.coroutines Dispatchers instance.
package unnamed;

public final class qw {
    public static final gu a = new gu();
}
