// Stand-in for the renamed Compose derived state: a cached calculation, redone when a state it read has a new record.
package unnamed;

public class DerivedValue extends StateHolder implements State {
    public final Supplier calculation;
    public final CompositionCache first;

    public DerivedValue(Supplier calculation) {
        this.calculation = calculation;
        this.first = new CompositionCache(SnapshotRegistry.global.getId());
    }

    @Override
    public VersionedRecord firstRecord() {
        return first;
    }

    @Override
    public Object getValue() {
        SnapshotRegistry.read(this);
        StateSnapshot snapshot = SnapshotRegistry.global;
        CompositionCache record = currentRecord((CompositionCache) SnapshotSupport.current(first, snapshot), snapshot, true, calculation);
        return record.value;
    }

    /** The record, recomputed first unless its dependencies are unchanged; with forceReads the dependencies are reported as read. */
    public CompositionCache currentRecord(CompositionCache record, StateSnapshot snapshot, boolean forceReads, Supplier calculation) {
        if (record.isUpToDate(this, snapshot)) {
            if (forceReads) readAll(record.slots);
            return record;
        }
        ObjectIntTable dependencies = new ObjectIntTable(1);
        SnapshotRegistry.pushReadObserver(new Callback3() {
            @Override
            public Object invoke(Object state) {
                if (state != DerivedValue.this && state instanceof StateHolder) dependencies.set(state, 1);
                return kotlin.Unit.INSTANCE;
            }
        });
        Object value;
        try {
            value = calculation.get();
        } finally {
            SnapshotRegistry.popReadObserver();
        }
        synchronized (SnapshotSupport.LOCK) {
            record.slots = dependencies;
            record.value = value;
        }
        record.resultHash = record.computeHash(this, snapshot);
        synchronized (SnapshotSupport.LOCK) {
            record.stamp = snapshot.getId();
            record.version = snapshot.getWriteCount();
        }
        if (forceReads) readAll(dependencies);
        return record;
    }

    /** Reports every dependency as read, so an observer of this value also observes what it depends on. */
    public static void readAll(ObjectIntTable dependencies) {
        for (int slot = 0; slot < dependencies.capacity(); slot++) {
            if (((dependencies.metadata[slot >> 3] >>> ((slot & 7) * 8)) & 0xFF) < 0x80) SnapshotRegistry.read(dependencies.keys[slot]);
        }
    }
}
