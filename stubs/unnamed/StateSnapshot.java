// Stand-in for a renamed Compose mutable snapshot: an id, the ids it must not see, and a count of its writes.
package unnamed;

public class StateSnapshot extends Snapshot {
    public int writeCount;

    /** In the ordered-set role (a persistent linked set): its first and last keys and the map of each key's neighbours. */
    public Object firstKey;
    public Object lastKey;
    public TrieMap map;

    public StateSnapshot(Object firstKey, Object lastKey, TrieMap map) {
        super(0L, SnapshotIdSet.EMPTY);
        this.firstKey = firstKey;
        this.lastKey = lastKey;
        this.map = map;
    }

    public StateSnapshot(long id, SnapshotIdSet invalid) {
        super(id, invalid);
    }

    @Override public boolean isReadOnly() { return false; }
    @Override public Callback3 getReadObserver() { return null; }
    @Override public Callback3 getWriteObserver() { return null; }
    @Override public int getWriteCount() { return writeCount; }
    @Override public void setWriteCount(int count) { writeCount = count; }

    @Override
    public Snapshot takeNestedSnapshot(Callback3 readObserver) {
        return new StateSnapshot(getId(), getInvalid());
    }

    @Override public void commit() { }
    @Override public void validate() { }
    @Override public void recordRead() { }
    @Override public void recordWrite() { writeCount++; }
    @Override public void mergeParent(StateRecord record) { }

    /** In the interaction role (a focus ending): the focus interaction it ends. */
    public Object focus;

    public StateSnapshot(Object focus) {
        super(0, SnapshotIdSet.EMPTY);
        this.focus = focus;
    }
}
