package unnamed;

/** Told how many firmware bytes are in so far. */
public interface ProgressListener {
    void onProgress(long bytes);
}
