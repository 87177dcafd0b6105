// Stand-in: a renamed Compose drag-and-drop event: the platform DragEvent it carries.
package unnamed;

import android.view.DragEvent;

public interface EventHandle {
    DragEvent dragEvent();
}
