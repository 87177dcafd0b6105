// Stand-in for the renamed Compose slot-table anchor: a group's position that stays valid across edits.
package unnamed;

public final class SlotAnchor {
    public int location;

    public SlotAnchor(int location) {
        this.location = location;
    }
}
