package unnamed;

import android.content.Context;

/** Merged helper class; here the entry points' first call on the context they run in. */
public final class PermissionUtilsKt {
    private PermissionUtilsKt() {
    }

    /** The activity and the flash service both start by requiring their context. */
    public static Context requireAccess(Context context) {
        if (context == null) throw new IllegalStateException("Context is unavailable");
        return context;
    }
}
