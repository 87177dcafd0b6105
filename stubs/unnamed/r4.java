// Stand-in: an obfuscated Compose value holder; kind 11 is a drag-and-drop event over a platform DragEvent.
package unnamed;

import android.view.DragEvent;

public final class r4 implements EventHandle {
    public final int kind;
    public final Object value;

    public r4(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public DragEvent dragEvent() {
        return (DragEvent) value;
    }
}
