package unnamed;

/** What a job does to the vehicle: write new firmware, or put back the original. */
public enum FlashMode {
    FLASH,
    RESTORE
}
