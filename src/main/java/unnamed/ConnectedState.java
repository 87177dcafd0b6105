/*
 * An OperationResult that carries only whether the operation succeeded.
 */
package unnamed;

public final class ConnectedState implements OperationResult {
    public final boolean success;

    public ConnectedState(boolean success) {
        this.success = success;
    }
}
