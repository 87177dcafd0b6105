// Stand-in: a text field's cursor draw block; the host's EditText draws its own cursor, so this draws the content only.
package unnamed;

import kotlin.Unit;

public final class HandleDrawCallback implements Callback3 {
    public final CursorState state;

    public HandleDrawCallback(CursorState state, TextFieldController controller, TextValue value, SelectionState selection, ColorValue color, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
