/*
 * Keeps the last ValueEvent and forwards an event to target only when CommonHelpers.equal finds it
 * different.
 */
package unnamed;

public final class TargetStateHolder extends ViewNode implements ControlListener {

    public ValueEvent value;
    public Callback3 target;

    @Override
    public void onEvent(final ValueEvent event) {
        if(!CommonHelpers.equal(this.value, event)) {
            this.value = event;
            this.target.respond(event);
        }
    }
}
