package unnamed;

import android.util.Log;

/** The flash service's log, one line per event, keyed by the attempt token. */
public final class FlashLogger {
    private static final String TAG = "FlashService";

    private FlashLogger() {
    }

    public static void logStart(String token) {
        Log.i(TAG, "Flash foreground service started: " + token);
    }

    public static void logEvent(String token, String message) {
        Log.i(TAG, message + ": " + token);
    }
}
