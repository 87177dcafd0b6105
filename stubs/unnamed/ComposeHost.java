// Stand-in: the Android view that hosts the app's Compose content (androidx ComposeView); only its shell so far.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Attached to the activity's lifecycle through the view-tree owners MainActivity sets on the decor
 * view. Content is only stored here: the Compose runtime stand-in will compose it into child views.
 */
public class ComposeHost extends FrameLayout {
    public Object parentContext;
    public Object content;

    public ComposeHost(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
