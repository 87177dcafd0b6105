// Stand-in: a second renamed name of the back gesture event.
package unnamed;

public class BackEventCompat extends BackEvent {
    public BackEventCompat(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        super(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }

    /** android.window.BackEvent.getFrameTimeMillis(), API 36, read by reflection: the compile SDK (35) lacks it. */
    public static long frameTimeMillis(android.window.BackEvent event) {
        try {
            return (Long) android.window.BackEvent.class.getMethod("getFrameTimeMillis").invoke(event);
        } catch (ReflectiveOperationException e) {
            return 0L;
        }
    }
}
