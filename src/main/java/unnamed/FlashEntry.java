/*
 * Holds one log stage record in final fields; withStatus copies an entry with a new status, and
 * equals, hashCode and toString each use all three fields.
 */
package unnamed;

import java.util.Objects;

/** One stage of the flash log: when it was reached (ms since the security check) and how it stands. */
public final class FlashEntry {
    public final ProgressStage stage;
    public final long elapsedMs;
    public final EntryStatus status;

    public FlashEntry(ProgressStage stage, long elapsedMs, EntryStatus status) {
        this.stage = stage;
        this.elapsedMs = elapsedMs;
        this.status = status;
    }

    /**
     * Stage and elapsed time carry over, so a stage can change status without its timestamp
     * moving.
     */
    public static FlashEntry withStatus(FlashEntry entry, EntryStatus status) {
        return new FlashEntry(entry.stage, entry.elapsedMs, status);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlashEntry && ((FlashEntry) other).stage == stage
                && ((FlashEntry) other).elapsedMs == elapsedMs && ((FlashEntry) other).status == status;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal entries hash alike.
        return Objects.hash(stage, elapsedMs, status);
    }

    @Override
    public String toString() {
        return "FlashEntry(stage=" + stage + ", elapsedMs=" + elapsedMs + ", status=" + status + ")";
    }
}
