// Stand-in: the callback a modifier hands its value to; writes it into the state holder (the same as ChangeCallback).
package unnamed;

public final class HolderCallback extends ChangeCallback {
    public HolderCallback(MutableStateHolder holder, int kind) {
        super(holder, kind);
    }
}
