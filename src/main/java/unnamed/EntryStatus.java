package unnamed;

/** State of one stage in the flash log. */
public enum EntryStatus {
    RUNNING,
    COMPLETED,
    FAILED
}
