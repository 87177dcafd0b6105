// Stand-in for the renamed Compose SlotTable: the composer's group tree, read flat through a SlotReader.
package unnamed;

public final class SlotTableOwner {
    public final Composer composer;
    /** The group count of the last reader opened. */
    public int groupsEnd;

    public SlotTableOwner(Composer composer) {
        this.composer = composer;
    }

    public SlotReader openReader() {
        SlotReader reader = new SlotReader(composer.rootGroup);
        groupsEnd = reader.groupCount;
        return reader;
    }
}
