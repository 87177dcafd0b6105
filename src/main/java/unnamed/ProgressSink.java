package unnamed;

/** Where the payload download reports the decrypted bytes in so far. */
public interface ProgressSink extends ProgressListener {
}
