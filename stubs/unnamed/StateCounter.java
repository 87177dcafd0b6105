// Stand-in for a renamed counter (the nesting of derived-state reads).
package unnamed;

public final class StateCounter {
    public int value;

    public StateCounter(int value) {
        this.value = value;
    }
}
