// Stand-in for the renamed Compose mutable state: reads are reported to the current observer, a changing write to the registry.
package unnamed;

public class ObservableState extends StateHolder implements StateHolderSource, MutableState, MutableStateHolder {
    public final EqualityPolicy policy;
    public ValueRecord record;

    public ObservableState(Object value, EqualityPolicy policy) {
        this.policy = policy;
        this.record = new ValueRecord(SnapshotRegistry.global.getId(), value);
    }

    @Override
    public EqualityPolicy equalityComparator() {
        return policy;
    }

    @Override
    public VersionedRecord firstRecord() {
        return record;
    }

    @Override
    public Object getValue() {
        SnapshotRegistry.read(this);
        return record.value;
    }

    @Override
    public void setValue(Object value) {
        synchronized (SnapshotRegistry.lock) {
            if (policy.equivalent(record.value, value)) return;
            // A new record, so a cached result that hashed the old one sees the change.
            record = new ValueRecord(SnapshotRegistry.global.getId(), value);
            SnapshotRegistry.global.recordWrite();
        }
        SnapshotRegistry.written(this);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + record.value + ")";
    }
}
