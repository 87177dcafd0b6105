// Stand-in for Compose's dialog window of a popup: an Android Dialog with the popup's properties and its dismiss request.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import kotlin.jvm.functions.Function0;

public class PopupDialog extends Dialog {
    public OverlayProperties properties;
    /** The popup's current dismiss request (a Function0). */
    public Object request;
    public final Supplier onDismissRequest = new Supplier() {
        @Override
        public Object get() {
            return request instanceof Function0 ? ((Function0) request).invoke() : null;
        }
    };

    /** A back press asks onDismissRequest when the properties allow it; the dialog stays until the composition drops it. */
    public PopupDialog(Context context, Object request, OverlayProperties properties) {
        super(context);
        this.properties = properties;
        this.request = request;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        if (properties.dismissOnBackPress) onDismissRequest.get();
    }
}
