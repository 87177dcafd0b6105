// Stand-in for Compose's result callback: delivers a result to the current callback held in state.
package unnamed;

public final class ResultCallback {
    public final StateHolder state;

    public ResultCallback(StateHolder state) {
        this.state = state;
    }
}
