// Stand-in for the renamed Compose PointerEvent: the changes of one input event and its type bits (1 move, 2 press, 0x40 release...).
package unnamed;

import java.util.List;

public final class PointerEvent {
    public final List changes;
    public final int typeFlags;

    public PointerEvent(List changes, int typeFlags) {
        this.changes = changes;
        this.typeFlags = typeFlags;
    }
}
