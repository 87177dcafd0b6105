// Stand-in: the platform's full SDK version (major * 100000 + minor), as Build.VERSION.SDK_INT_FULL gives from API 36.
package unnamed;

import android.os.Build;

public final class PlatformVersion {
    public static final int level = read();

    static int read() {
        try {
            return Build.VERSION.class.getField("SDK_INT_FULL").getInt(null);
        } catch (ReflectiveOperationException e) {
            return Build.VERSION.SDK_INT * 100000;
        }
    }
}
