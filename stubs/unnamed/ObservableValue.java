// Stand-in for a renamed holder of a state whose value a Coordinator compares against.
package unnamed;

public final class ObservableValue implements ValueState {
    public final Object value;

    public ObservableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
