// Stand-in for Compose's renamed TextFieldKeyInput: the field's value, its change callback and the state keys act on.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class EditorKeyHandler {
    public final SelectionAnchor anchor = new SelectionAnchor();
    public final DeadKeyState deadKeys = new DeadKeyState();
    public final EditorState textState = new EditorState();
    public final EditorState inputState = textState;
    public final Object offsetMapping = null;
    public final boolean editable;
    public final Function1 onValueChange;
    public EditorValue value;

    public EditorKeyHandler(EditorValue value, boolean editable, Function1 onValueChange) {
        this.value = value;
        this.editable = editable;
        this.onValueChange = onValueChange;
    }

    /** Applies commit commands to the current value and reports the new one. */
    public void apply(List commands) {
        EditSession session = new EditSession(value, offsetMapping, textState.layoutResult(), anchor);
        for (Object command : commands) {
            session.replace(session.start(), session.end(), ((CommitTextCommand) command).text);
        }
        onValueChange.invoke(new EditorValue(session.text, session.selection));
    }
}
