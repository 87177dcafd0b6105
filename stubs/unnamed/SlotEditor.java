// Stand-in for the renamed Compose slot-table writer: per group its node and its slots, with a cursor over groups.
package unnamed;

import java.util.ArrayList;

public class SlotEditor {
    public final ArrayList groups = new ArrayList();
    public final ArrayList nodes = new ArrayList();
    public int currentGroup;
    public int currentGroupEnd;
    public int currentSlot;
    public int currentSlotEnd;
    public int nodeCount;
    public int insertCount;
    public int gapLength;

    public int capacity() {
        return groups.size() + gapLength;
    }

    /** Closes the gap, so capacity is the count of groups in use. */
    public void flush() {
        gapLength = 0;
    }

    public int anchorIndex(SlotAnchor anchor) {
        return anchor.location;
    }

    public void updateNodeAt(int group, Object node) {
        while (nodes.size() <= group) nodes.add(null);
        nodes.set(group, node);
    }

    public Object nodeAt(int group) {
        return group < nodes.size() ? nodes.get(group) : null;
    }

    /** Stores value in slot index of group and returns what it replaced. */
    public Object setSlot(int group, int index, Object value) {
        while (groups.size() <= group) groups.add(new ArrayList());
        ArrayList slots = (ArrayList) groups.get(group);
        while (slots.size() <= index) slots.add(Composer3.EMPTY);
        return slots.set(index, value);
    }
}
