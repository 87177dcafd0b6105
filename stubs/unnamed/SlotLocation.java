// Stand-in for a renamed Compose pair: a group of the slot table and, when the match is one of its slots, the slot.
package unnamed;

public final class SlotLocation {
    public final int group;
    public final Integer slot;

    public SlotLocation(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
