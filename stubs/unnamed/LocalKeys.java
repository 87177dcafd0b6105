// Stand-in: the composition-local key a text input reads.
package unnamed;

public final class LocalKeys {
    public static final Object LOCAL_VALUE = new Object();
}
