// Stand-in: a modifier callback handing its value on to the controller (a Function1).
package unnamed;

import kotlin.Unit;

public final class ControllerCallback implements Callback3 {
    public final Controller controller;

    public ControllerCallback(Controller controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object value) {
        controller.invoke(value);
        return Unit.INSTANCE;
    }
}
