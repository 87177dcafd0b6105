/*
 * Operation result that carries a single integer status.
 */
package unnamed;

public final class DisconnectedState implements OperationResult {
    public final int status;

    public DisconnectedState(int status) {
        this.status = status;
    }
}
