/*
 * Carries one frame's raw bytes, unchanged, as an operation result.
 */
package unnamed;

public final class FrameResult implements OperationResult {
    public final byte[] data;

    public FrameResult(byte[] data) {
        this.data = data;
    }
}
