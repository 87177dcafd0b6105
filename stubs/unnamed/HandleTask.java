// Stand-in: the effect that shows the cursor again when the text or selection changes (no blink: it stays shown).
package unnamed;

import kotlin.Unit;

public final class HandleTask implements SuspendFunction {
    public final CursorState state;

    public HandleTask(CursorState state, Object continuation, int flags) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.visible = true;
        return Unit.INSTANCE;
    }
}
