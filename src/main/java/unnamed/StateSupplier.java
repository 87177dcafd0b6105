package unnamed;

/** Reads a state when asked; kind 0: the flash progress fraction the bar shows. */
public final class StateSupplier implements Supplier {
    public final State state;
    public final int kind;

    public StateSupplier(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
