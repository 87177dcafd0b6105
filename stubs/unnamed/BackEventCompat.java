// Stand-in: a second renamed name of the back gesture event.
package unnamed;

public class BackEventCompat extends BackEvent {
    public BackEventCompat(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        super(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }
}
