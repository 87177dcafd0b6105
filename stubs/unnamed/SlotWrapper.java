// Stand-in for a renamed composable lambda that draws a slot (kind 1: the leading icon) with the composer it is given.
package unnamed;

public final class SlotWrapper implements Callback4 {
    public final int kind;
    public final Callback4 slot;

    public SlotWrapper(int kind, Callback4 slot) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return slot.invoke(composer, 0);
    }
}
