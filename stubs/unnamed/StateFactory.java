// Stand-in for the renamed Compose rememberUpdatedState as these callers read it: the value as a state.
package unnamed;

public final class StateFactory {
    public static ValueHolder stateOf(Object value, UiComposer composer) {
        return new HeldValue(value);
    }
}
