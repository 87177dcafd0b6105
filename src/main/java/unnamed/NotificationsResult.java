/*
 * The outcome of a notifications operation: whether it succeeded.
 */
package unnamed;

public final class NotificationsResult implements OperationResult {
    public final boolean success;

    public NotificationsResult(boolean success) {
        this.success = success;
    }
}
