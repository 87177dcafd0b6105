/*
 * Boolean supplier over a ScrollTracker, where mode picks the test. Mode 0 asks whether position
 * is below maxPosition, and any other mode asks whether position is above zero; the result is
 * returned boxed.
 */
package unnamed;

public final class CountComparison implements Supplier {
    public final int mode;
    public final ScrollTracker state;

    public CountComparison(final ScrollTracker tracker, final int mode) {
        this.mode = mode;
        this.state = tracker;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        boolean result = false;
        ScrollTracker state = this.state;
        switch (mode) {
            case 0:
                // Room left before the end
                return state.position.getInt() < state.maxPosition.getInt() ? true : result;
            default:
                // Moved away from the start
                return state.position.getInt() > 0 ? true : result;
        }
    }
}
