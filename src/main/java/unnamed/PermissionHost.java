package unnamed;

import android.content.Context;

/** The context BLE permission checks are made against (ProfileCache's second in its connection role). */
public final class PermissionHost {
    public final Context context;

    public PermissionHost(Context context) {
        this.context = context;
    }
}
