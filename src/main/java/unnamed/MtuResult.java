/*
 * The outcome of an MTU request: the MTU value and whether the request succeeded.
 */
package unnamed;

public final class MtuResult implements OperationResult {
    public final int mtu;
    public final boolean success;

    public MtuResult(int mtu, boolean success) {
        this.mtu = mtu;
        this.success = success;
    }
}
