// Stand-in for a merged helper class of the build; here the empty arrays of androidx.collection's ContainerHelpers.
package unnamed;

public final class ProfileIo {
    public static final int[] EMPTY_INTS = new int[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];
}
