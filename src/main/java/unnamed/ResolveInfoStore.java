/*
 * Writes three entries per resolved component into the private resolve_info preferences under one
 * key prefix. apply() commits them asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

/** Keeps, per resolved component, the captured flag, label and time in the app's shared preferences. */
public final class ResolveInfoStore {
    public static final String PREFS = "resolve_info";

    public void save(Context context, ResolveInfo info, Boolean enabled, String label, TimestampValue time) {
        // With activityInfo the key is package/name. Without it, the key falls back to the
        // ResolveInfo's toString.
        String key = info.activityInfo != null ? info.activityInfo.packageName + "/" + info.activityInfo.name : String.valueOf(info);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // enabled is unboxed here, so a null value throws NullPointerException before anything is
        // written.
        editor.putBoolean(key + ".enabled", enabled);
        editor.putString(key + ".label", label);
        editor.putLong(key + ".time", time.millis);
        editor.apply();
    }
}
