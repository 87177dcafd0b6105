// Stand-in for a merged class; here the shared empty arrays an empty ArraySet starts with.
package unnamed;

public final class ProfileIo {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
}
