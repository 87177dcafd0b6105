// Stand-in: the log tag of the window bounds code.
package unnamed;

public final class LogTags {
    public static final String TAG = "WindowMetrics";
}
