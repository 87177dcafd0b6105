/*
 * Immutable history of progress stages, where each FlashEntry holds a stage, a timestamp and a
 * status. Every transition returns this same object when it changes nothing, and otherwise returns
 * a new state built on a fresh list. start, succeed and fail first settle each RUNNING entry, and
 * the entries they append are trimmed to the newest 24 by keepLatest. Once TASK_SUCCESS or
 * TASK_FAILURE is present, succeed and fail return the state unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlashLogState {
    public final List entries;

    public FlashLogState(final List entries) {
        this.entries = entries;
    }

    public FlashLogState() {
        // The no-argument form starts from NoticeType.EMPTY as the entry list.
        this(NoticeType.EMPTY);
    }

    // Keeps only the 24 most recent entries
    public static List keepLatest(final ArrayList list) {
        final int size = list.size();
        // At 24 entries or fewer, the whole list is copied. Example: with 30 entries, indices 6 to
        // 29 are kept in their order.
        if (24 >= size) {
            return CollectionUtils.toList(list);
        }
        final ArrayList list2 = new ArrayList(24);
        for (int i = size - 24; i < size; ++i) {
            list2.add(list.get(i));
        }
        return list2;
    }

    public static FlashEntry newEntry(final ProgressStage progressStage, final long n, final EntryStatus entryStatus) {
        // A negative timestamp is clamped to 0.
        return new FlashEntry(progressStage, (n < 0L) ? 0L : n, entryStatus);
    }

    public final FlashLogState start(final ProgressStage progressStage, final long n) {
        final List entries = this.entries;
        // If the stage is already present in any status, start changes nothing, so a stage is
        // recorded only once.
        if (!entries.isEmpty()) {
            final Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                if (((FlashEntry)iterator.next()).stage == progressStage) {
                    return this;
                }
            }
        }
        // Entries that are still running become COMPLETED before the new RUNNING entry is
        // appended, and only then is the list trimmed.
        return new FlashLogState(keepLatest(CollectionUtils.plus(this.settleRunning(EntryStatus.COMPLETED), newEntry(progressStage, n, EntryStatus.RUNNING))));
    }

    // Copies the entries, giving every running one the given status
    /** start under the name the view model's bound actions (ResumableStep) call. */
    public final FlashLogState record(final ProgressStage progressStage, final long n) {
        return start(progressStage, n);
    }

    public final ArrayList settleRunning(final EntryStatus entryStatus) {
        final Iterable entries = this.entries;
        // Builds a separate list in the same order and leaves this state's list untouched; entries
        // that are not running are copied as they are.
        final ArrayList list = new ArrayList(Collections2.sizeOf(entries));
        for (FlashEntry entry : (Iterable<FlashEntry>) entries) {
            if (entry.status == EntryStatus.RUNNING) {
                entry = FlashEntry.withStatus(entry, entryStatus);
            }
            list.add(entry);
        }
        return list;
    }

    public final FlashLogState fail(final long n) {
        final ProgressStage progress_FAILURE = ProgressStage.TASK_FAILURE;
        final List entries = this.entries;
        if (!entries.isEmpty()) {
            final Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                final ProgressStage stage = ((FlashEntry)iterator.next()).stage;
                // Either outcome already being present blocks a failure entry.
                if (stage == progress_FAILURE || stage == ProgressStage.TASK_SUCCESS) {
                    return this;
                }
            }
        }
        final EntryStatus failed = EntryStatus.FAILED;
        // Entries that are still running are marked FAILED, the same status as the appended
        // TASK_FAILURE entry.
        return new FlashLogState(keepLatest(CollectionUtils.plus(this.settleRunning(failed), newEntry(progress_FAILURE, n, failed))));
    }

    public final FlashLogState complete(final ProgressStage progressStage, final long n) {
        final List entries = this.entries;
        final Iterator iterator = entries.iterator();
        // Linear search for the first entry with this stage, leaving index at -1 when there is
        // none.
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((FlashEntry)iterator.next()).stage == progressStage) {
                break;
            }
            ++index;
        }
        final EntryStatus completed = EntryStatus.COMPLETED;
        if (index < 0) {
            if (!entries.isEmpty()) {
                final Iterator iterator2 = entries.iterator();
                while (iterator2.hasNext()) {
                    if (((FlashEntry)iterator2.next()).stage == progressStage) {
                        return this;
                    }
                }
            }
            // An absent stage is appended directly as COMPLETED, without settling other running
            // entries, and the result is trimmed to 24.
            return new FlashLogState(keepLatest(CollectionUtils.plus(entries, newEntry(progressStage, n, completed))));
        }
        // A present RUNNING entry is replaced in a copied list; no trim is needed because the size
        // stays the same. A present entry in any other status leaves the state as it is.
        if (((FlashEntry)entries.get(index)).status == EntryStatus.RUNNING) {
            final ArrayList list = new ArrayList(entries);
            list.set(index, FlashEntry.withStatus((FlashEntry)list.get(index), completed));
            return new FlashLogState(list);
        }
        return this;
    }

    public final FlashLogState succeed(final long n) {
        final ProgressStage progress_SUCCESS = ProgressStage.TASK_SUCCESS;
        final List entries = this.entries;
        if (!entries.isEmpty()) {
            final Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                final ProgressStage stage = ((FlashEntry)iterator.next()).stage;
                // Either outcome already being present blocks a success entry.
                if (stage == progress_SUCCESS || stage == ProgressStage.TASK_FAILURE) {
                    return this;
                }
            }
        }
        final EntryStatus completed = EntryStatus.COMPLETED;
        // Entries that are still running become COMPLETED, and then TASK_SUCCESS is appended, also
        // COMPLETED.
        return new FlashLogState(keepLatest(CollectionUtils.plus(this.settleRunning(completed), newEntry(progress_SUCCESS, n, completed))));
    }

    @Override
    public final boolean equals(final Object o) {
        // Two states are equal when their entry lists are equal.
        return o instanceof FlashLogState && ComparisonUtils.areEqual(this.entries, ((FlashLogState)o).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "FlashLogState(entries=" + this.entries + ")";
    }
}
