// Stand-in: gives a slot the controller it reports to.
package unnamed;

public final class ControllerCallbackTwo implements ValueProvider {
    public final Controller controller;

    public ControllerCallbackTwo(Controller controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Object getValue() {
        return controller;
    }
}
