// Stand-in: the renamed Compose default a pointer-input node reports (kind and packed value; none by default).
package unnamed;

public final class DelayDefaults {
    public static final int kind = 0;
    public static final long value = 0L;
}
