// Stand-in: the marker value of a packed text range.
package unnamed;

public final class SelectionBits {
    public static final int marker = 0;
}
