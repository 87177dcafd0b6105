// Stand-in: the renamed Compose ScrollState: current and greatest scroll position, each an int.
package unnamed;

public final class ScrollTracker {
    public final IntValue position = new IntValue();
    public final IntValue maxPosition = new IntValue();

    public static final class IntValue {
        public volatile int value;

        public int getInt() {
            return value;
        }
    }
}
