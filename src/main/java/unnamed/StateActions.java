/*
 * Holds one ComponentState and dismisses it each time invoke runs, returning Unit to the caller.
 */
package unnamed;

import kotlin.Unit;

/** The overlay's dismiss request: dismisses its state. */
public final class StateActions implements Callback0 {
    public final ComponentState block;

    public StateActions(int kind, ComponentState block) {
        this.block = block;
    }

    @Override
    public Object invoke() {
        block.dismiss();
        return Unit.INSTANCE;
    }
}
