// Stand-in for the renamed Compose RememberObserverHolder: a remembered value kept in a slot under a wrapper.
package unnamed;

public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
