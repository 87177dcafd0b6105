// Stand-in for Compose's slot-table group field access: five ints per group, the fifth is where its slots start.
package unnamed;

public final class SlotMath {
    public static int slotStart(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
