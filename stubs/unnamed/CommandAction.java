// Stand-in: runs one text-field key command on an EditSession; commands it does not know leave the key unhandled.
package unnamed;

import kotlin.Unit;

public final class CommandAction implements UnaryFunction {
    public final KeyCommand command;
    public final EditorKeyHandler handler;
    public final BooleanBox handled;

    public CommandAction(KeyCommand command, EditorKeyHandler handler, BooleanBox handled, int kind) {
        this.command = command;
        this.handler = handler;
        this.handled = handled;
    }

    @Override
    public Object invoke(Object o) {
        EditSession s = (EditSession) o;
        int start = s.start(), end = s.end(), length = s.text.length();
        switch (command) {
            case LEFT_CHAR: s.select(Math.max(0, Math.min(start, end) - (start == end ? 1 : 0)), Math.max(0, Math.min(start, end) - (start == end ? 1 : 0))); break;
            case RIGHT_CHAR: s.select(Math.min(length, Math.max(start, end) + (start == end ? 1 : 0)), Math.min(length, Math.max(start, end) + (start == end ? 1 : 0))); break;
            // LINE_START and LINE_END jump to the ends of the whole text here, while Compose moves
            // to the ends of the current line.
            case HOME: case LINE_START: s.select(0, 0); break;
            case END: case LINE_END: s.select(length, length); break;
            case SELECT_ALL: s.select(0, length); break;
            case SELECT_LEFT_CHAR: s.select(start, Math.max(0, end - 1)); break;
            case SELECT_RIGHT_CHAR: s.select(start, Math.min(length, end + 1)); break;
            case DESELECT: s.select(end, end); break;
            case DELETE_PREV_CHAR: s.replace(start == end ? start - 1 : start, end, ""); break;
            case DELETE_NEXT_CHAR: s.replace(start, start == end ? end + 1 : end, ""); break;
            case NEW_LINE: s.replace(start, end, "\n"); break;
            case TAB: s.replace(start, end, "\t"); break;
            default: handled.value = false;
        }
        s.anchor.value = null;
        return Unit.INSTANCE;
    }
}
