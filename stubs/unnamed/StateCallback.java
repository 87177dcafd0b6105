// Stand-in for a renamed lambda class bound to a TextFieldState: kind 1 takes a text layout, 2 a focus change, 3 a new value.
package unnamed;

public final class StateCallback implements Callback3 {
    public final TextFieldState state;
    public final int kind;

    public StateCallback(TextFieldState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                state.selectionRange.setValue(value);
                break;
            case 2:
                state.hasFocus.setValue(value);
                break;
            default:
                state.onValueChange.invoke(value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
