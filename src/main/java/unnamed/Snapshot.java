/*
 * Base of a snapshot identified by an id and by a set of ids that are invalid for it. A non-zero
 * id pins an id in the shared pool at construction, under SnapshotGlobals.lock. dispose adds the
 * id to the global current set and then deactivates, which releases the pin. Subclasses supply
 * read-only status, observers, nesting, commit and record handling. swapWithPool and release set
 * the snapshot held in a thread-local pool.
 */
package unnamed;

public abstract class Snapshot {

  public long id;
  public SnapshotIdSet invalid;
  public boolean disposed;

  public int pinHandle;

  public Snapshot(long id, SnapshotIdSet invalid) {
    this.invalid = invalid;
    this.id = id;

    SnapshotMarker defaultMarker = SnapshotGlobals.marker;
    int pinHandle;
    // Id 0 takes no pin and stores -1, which releasePin treats as nothing to release.
    if (id != 0) {
      // Pin the lowest invalid id, falling back to this snapshot's id when none is set
      SnapshotIdSet invalidSet = getInvalid();
      long lowerBound = invalidSet.lowerBound;
      long[] belowBound = invalidSet.belowBound;
      long lowestInvalid = id;
      // The lowest invalid id is taken from the first entry of belowBound, else from the lowest
      // set bit of lowerSet plus lowerBound, else from the lowest set bit of upperSet plus
      // lowerBound + 64: lowerBound 128 with lowerSet 0b100 gives 130.
      if (belowBound != null) {
        lowestInvalid = belowBound[0];
      } else {
        long lowerSet = invalidSet.lowerSet;
        if (lowerSet != 0L) {
          lowestInvalid = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
        } else {
          long upperSet = invalidSet.upperSet;
          if (upperSet != 0L) {
            lowestInvalid = Long.numberOfTrailingZeros(upperSet) + (lowerBound + 64L);
          }
        }
      }
      synchronized (SnapshotGlobals.lock) {
        pinHandle = SnapshotGlobals.idPool.allocate(lowestInvalid);
      }
    } else {
      pinHandle = -1;
    }
    this.pinHandle = pinHandle;
  }

  public static void release(Snapshot snap) {
    SnapshotGlobals.pool.setThreadLocalValue(snap);
  }

  public abstract boolean isReadOnly();
  public abstract Callback3 getReadObserver();
  public abstract Callback3 getWriteObserver();

  public final void dispose() {
    // Marking the id invalid and deactivating happen under one global lock, so the invalid set and
    // the pin change together.
    synchronized (SnapshotGlobals.lock) {
      markInvalid();
      deactivate();
    }
  }

  public void markInvalid() {
    SnapshotGlobals.current = SnapshotGlobals.current.add(getId());
  }

  public SnapshotIdSet getInvalid() {
    return invalid;
  }

  public long getId() {
    return id;
  }

  public int getWriteCount() {
    return 0;
  }

  public final Snapshot swapWithPool() {
    // Returns the previous thread-local snapshot; calling release with it sets the thread-local
    // value back.
    Snapshot oldSnap = (Snapshot) SnapshotGlobals.pool.getThreadValue();
    SnapshotGlobals.pool.setThreadLocalValue(this);
    return oldSnap;
  }

  public final void releasePin() {
    // Resets the handle to -1 after releasing, so a second call does nothing.
    int previousPin = pinHandle;
    if (previousPin >= 0) {
      SnapshotGlobals.releaseId(previousPin);
      pinHandle = -1;
    }
  }

  public void deactivate() {
    releasePin();
  }

  public void setInvalid(SnapshotIdSet invalid) {
    this.invalid = invalid;
  }

  public void setId(long snapshotId) {
    id = snapshotId;
  }

  /**
   * The base snapshot reports zero writes and rejects any update to the count.
   */
  public void setWriteCount(int count) {
    throw new IllegalStateException("Updating write count is not supported for this snapshot");
  }

  public abstract Snapshot takeNestedSnapshot(Callback3 readObserver);

  public abstract void commit();

  public abstract void validate();

  public abstract void recordRead();
  public abstract void recordWrite();

  public abstract void mergeParent(StateRecord syncronizedFirstNewRecord);
}
