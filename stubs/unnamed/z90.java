// Stand-in: the ActivityOptions helper SwitchTask kind 25 sends with (background activity starts allowed, API 34+).
package unnamed;

import android.app.ActivityOptions;

public final class z90 {
    public static ActivityOptions f(ActivityOptions options) {
        if (android.os.Build.VERSION.SDK_INT >= 34) options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        return options;
    }
}
