/*
 * Carries the outcome of one write as a single success flag.
 */
package unnamed;

public final class WriteResult implements OperationResult {
    public final boolean success;

    public WriteResult(boolean success) {
        this.success = success;
    }
}
