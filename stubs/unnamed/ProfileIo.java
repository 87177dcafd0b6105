// Stand-in for a merged class; here the shared empty arrays an empty ArraySet starts with.
// Stand-in for a merged helper class of the build; here the empty arrays of androidx.collection's ContainerHelpers.
// Stand-in for a merged helper class of the build; here Compose's requireOwner and two row arrangements.
package unnamed;

public final class ProfileIo {
    /** Row arrangements: to the start, to the end. */
    public static final HorizontalArrangement a = new HorizontalArrangement(0);
    public static final HorizontalArrangement b = new HorizontalArrangement(1);

    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static Layout2Info requireOwner(Layout2 node) {
        if (node.owner == null) throw new IllegalStateException("LayoutNode should be attached to an owner");
        return node.owner;
    }

    /** The keys of the groups from the root down to group (the slot is not a group). */
    public static java.util.ArrayList collectPath(SlotReader reader, int group, Integer slot) {
        java.util.ArrayList path = new java.util.ArrayList();
        for (int g = group; g >= 0; g = reader.parent(g)) path.add(0, reader.groupKey(g));
        return path;
    }
}
