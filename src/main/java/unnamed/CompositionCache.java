/*
 * Caches a derived value together with the state objects it read and a hash over their current
 * records, so a later check can tell whether any dependency moved on. isUpToDate first compares,
 * under SnapshotSupport.LOCK, the stamp and version saved at the last successful check with the
 * snapshot's id and write count. Only when they differ does it call computeHash and compare the
 * result with resultHash. computeHash walks the slots table, and for derived dependencies also
 * their own slots, and it wraps the walk in onStart and onDone calls to the registered
 * DerivedObservers.
 */
package unnamed;

public final class CompositionCache extends VersionedRecord
{
    /**
     * Dependencies read by the calculation, each mapped to an int count. Only entries whose count
     * is exactly 1 feed the hash. The table starts as ObjectIntTables.EMPTY.
     */
    public ObjectIntTable slots;
    /**
     * Cached result, or UNSET until one has been stored. An UNSET value makes isUpToDate return
     * false whatever the hash.
     */
    public Object value;
    public int resultHash;
    /**
     * version and stamp hold the snapshot write count and id seen at the last check that found the
     * record current. They are read and written only under SnapshotSupport.LOCK.
     */
    public int version;
    public long stamp;

    /**
     * Identity sentinel distinct from any value that can be stored, null included.
     */
    public static final Object UNSET;

    public CompositionCache(final long n) {
        super(n);
        this.slots = ObjectIntTables.EMPTY;
        this.value = CompositionCache.UNSET;
    }

    @Override
    public final void copyFrom(final VersionedRecord record) {
        final CompositionCache compositionCache = (CompositionCache)record;
        this.slots = compositionCache.slots;
        this.value = compositionCache.value;
        this.resultHash = compositionCache.resultHash;
    }

    @Override
    public final VersionedRecord newInstance(final long n) {
        return new CompositionCache(n);
    }

    public final boolean isUpToDate(final DerivedValue state, final StateSnapshot snapshot) {
        final Object lock = SnapshotSupport.LOCK;
        final boolean changed;
        synchronized (lock) {
            // changed is true when the snapshot differs from the one last validated, either by id
            // or by write count.
            changed = this.stamp != snapshot.getId() || this.version != snapshot.getWriteCount();
        }

        boolean upToDate = true;
        // The short-circuit keeps computeHash from running when nothing changed. An unset value
        // fails outright, and the hash is recomputed only for a changed snapshot.
        if (this.value == CompositionCache.UNSET || (changed && this.resultHash != this.computeHash(state, snapshot))) {
            upToDate = false;
        }
        // Saving the new stamp and version lets the next call with the same snapshot skip
        // computeHash.
        if (upToDate && changed) {
            synchronized (lock) {
                this.stamp = snapshot.getId();
                this.version = snapshot.getWriteCount();
            }
        }
        return upToDate;
    }

    /**
     * Returns 7 for an empty table. Otherwise it starts at 7 and, for each counted dependency,
     * first folds in the identities of a derived dependency's own dependencies, then applies n =
     * (n * 31 + identityHashCode(record)) * 31 + Long.hashCode(record.id). Example: a single plain
     * dependency whose record has identity hash h and id 5 gives (217 + h) * 31 + 5.
     */
    public final int computeHash(final DerivedValue state, final StateSnapshot snapshot) {
        final ObjectIntTable slots;
        synchronized (SnapshotSupport.LOCK) {
            slots = this.slots;
        }
        int n = 7;
        if (slots.size != 0) {
            // Every observer gets onStart before the walk. The finally block gives each onDone
            // even when the walk throws or returns early.
            final ObjectVector observers = DerivedObservers.get();
            final Object[] content = observers.content;
            final int count = observers.size;
            for (int i = 0; i < count; ++i) {
                ((DerivedObserver)content[i]).onStart();
            }
            try {
                final Object[] keys = slots.keys;
                final int[] values = slots.values;
                final long[] metadata = slots.metadata;
                // last is the index of the final group scanned. A metadata array of length 2 gives
                // last = 0, which is a single group.
                final int last = metadata.length - 2;
                if (last >= 0) {
                    n = 7;
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // each metadata word holds eight control bytes; a byte below 0x80 marks a used slot
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Evaluates to 8 for every group before last and 7 for the last one,
                            // since with group == last, ~0 >>> 31 is 1. So a scanned last group
                            // ends in the early return below.
                            final int slotCount = 8 - (~(group - last) >>> 31);
                            for (int j = 0; j < slotCount; ++j) {
                                if ((word & 0xFFL) < 128L) {
                                    final int index = (group << 3) + j;
                                    final Object key = keys[index];
                                    final int readCount = values[index];
                                    final StateHolder holder = (StateHolder)key;
                                    // Only dependencies with a count of 1 contribute. Other counts
                                    // are skipped, but their control byte is still shifted out
                                    // below.
                                    if (readCount == 1) {
                                        final VersionedRecord record;
                                        if (holder instanceof DerivedValue) {
                                            final DerivedValue derived = (DerivedValue)holder;
                                            // A derived dependency first contributes the identity
                                            // hash of every key in its own current record's slots.
                                            // That record is then hashed like any other.
                                            final CompositionCache cache = derived.currentRecord(
                                                    (CompositionCache)SnapshotSupport.current(derived.first, snapshot),
                                                    snapshot, false, derived.calculation);
                                            record = cache;
                                            final ObjectIntTable dependencies = cache.slots;
                                            final Object[] dependencyKeys = dependencies.keys;
                                            final long[] dependencyMetadata = dependencies.metadata;
                                            final int dependencyLast = dependencyMetadata.length - 2;
                                            if (dependencyLast >= 0) {
                                                int dependencyGroup = 0;
                                                while (true) {
                                                    long dependencyWord = dependencyMetadata[dependencyGroup];
                                                    if ((~dependencyWord << 7 & dependencyWord & 0x8080808080808080L) != -9187201950435737472L) {
                                                        final int dependencySlots = 8 - (~(dependencyGroup - dependencyLast) >>> 31);
                                                        for (int k = 0; k < dependencySlots; ++k) {
                                                            if ((dependencyWord & 0xFFL) < 128L) {
                                                                n = n * 31 + System.identityHashCode(
                                                                        (StateHolder)dependencyKeys[(dependencyGroup << 3) + k]);
                                                            }
                                                            dependencyWord >>= 8;
                                                        }
                                                        if (dependencySlots != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (dependencyGroup == dependencyLast) {
                                                        break;
                                                    }
                                                    ++dependencyGroup;
                                                }
                                            }
                                        }
                                        else {
                                            // A plain state holder contributes the record that
                                            // SnapshotSupport.current selects from its firstRecord
                                            // for this snapshot.
                                            record = SnapshotSupport.current(holder.firstRecord(), snapshot);
                                        }
                                        n = (n * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.id);
                                    }
                                }
                                // Moves the next slot's control byte into the low eight bits.
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                // Returning from inside the try still runs the finally block, so
                                // observers are always told the walk is done.
                                return n;
                            }
                        }
                        if (group == last) {
                            break;
                        }
                        ++group;
                    }
                }
            }
            finally {
                final Object[] finished = observers.content;
                final int finishedCount = observers.size;
                for (int j = 0; j < finishedCount; ++j) {
                    ((DerivedObserver)finished[j]).onDone();
                }
            }
            return n;
        }
        return 7;
    }

    static {
        UNSET = new Object();
    }
}
