// Stand-in: a modifier callback reporting its value to the controller.
package unnamed;

import kotlin.Unit;

public final class ControllerCallback implements Callback3 {
    public final Controller controller;

    public ControllerCallback(Controller controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object value) {
        controller.value = value;
        return Unit.INSTANCE;
    }
}
