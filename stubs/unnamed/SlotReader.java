// Stand-in for the renamed Compose SlotReader: the groups in pre-order, five ints each (key, parent, size, has node, first slot), and their slots.
package unnamed;

import java.util.ArrayList;

public final class SlotReader {
    public final ArrayList order = new ArrayList();
    public final ArrayList slots = new ArrayList();
    public int[] groups;
    public int groupCount;
    public int slotsEnd;

    public SlotReader(Composer.Group root) {
        add(root, -1);
        groupCount = order.size();
        groups = new int[groupCount * 5];
        for (int i = 0; i < groupCount; i++) {
            Composer.Group group = (Composer.Group) order.get(i);
            int parent = group.parent == null ? -1 : order.indexOf(group.parent);
            groups[i * 5] = group.key;
            groups[i * 5 + 1] = parent;
            groups[i * 5 + 3] = group.node != null ? 1 : 0;
            for (int p = parent; p >= 0; p = groups[p * 5 + 1]) groups[p * 5 + 2]++;
            groups[i * 5 + 2]++;
            groups[i * 5 + 4] = slots.size();
            slots.addAll(group.slots);
        }
        slotsEnd = slots.size();
    }

    private void add(Composer.Group group, int parent) {
        order.add(group);
        for (Object child : group.children) add((Composer.Group) child, order.size() - 1);
    }

    /** Whether the group holds a node. */
    public boolean isGroup(int group) {
        return groups[group * 5 + 3] != 0;
    }

    public Object nodeAt(int group) {
        return ((Composer.Group) order.get(group)).node;
    }

    public Object slotAt(int group, int slot) {
        return slots.get(groups[group * 5 + 4] + slot);
    }

    public int parent(int group) {
        return groups[group * 5 + 1];
    }

    public int groupKey(int group) {
        return groups[group * 5];
    }

    /**
     * close does nothing in this stub, unlike Compose's SlotReader, whose close hands the reader
     * back to its slot table.
     */
    public void close() {
    }
}
