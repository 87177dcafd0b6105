// Stand-in: a modifier element carrying a callback of its node (placement, size or drawing) that the host's views do not call.
package unnamed;

public final class CallbackElement implements ShadowStyle {
    public final Object callback;

    public CallbackElement(Object callback) {
        this.callback = callback;
    }
}
