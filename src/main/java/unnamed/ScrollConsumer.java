/*
 * Interface for consuming a fling, with a default initial value of 0.
 */
package unnamed;

public interface ScrollConsumer {
    void consumeFling(DensityScope scope, int dispatcherId, int[] key, LayoutDirection result, int[] postAction);

    default float initialValue() {
        return 0.0F;
    }
}
