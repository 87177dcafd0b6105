package unnamed;

/**
 * Merged class, one role per kind. Here the draw transform of a DrawingScope (payload): rotate, scale and
 * inset move what is drawn next on the scope's canvas. Kinds 2 and 13 only hold their payload (the flash
 * service's wake lock, wrapped once more); made over a Context it checks the firmware fits in memory.
 */
public class BleManager implements CanvasTransform {
    public final int kind;
    public final Object payload;

    public BleManager(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** The flasher's memory role: payload is the app context. */
    public BleManager(android.content.Context context) {
        this(0, context);
    }

    /** The firmware (size bytes, held once in memory) must fit the heap still free. */
    public void ensureCapacity(long size) {
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        if (size < 0 || size > Integer.MAX_VALUE || size > free) throw new FirmwareMemoryException();
    }

    public void rotate(float degrees, long pivot) {
        CanvasCommands canvas = ((DrawingScope) payload).canvas;
        float x = Float.intBitsToFloat((int) (pivot >> 32));
        float y = Float.intBitsToFloat((int) pivot);
        canvas.translate(x, y);
        canvas.rotate(degrees);
        canvas.translate(-x, -y);
    }

    public void scale(float sx, float sy, long pivot) {
        CanvasCommands canvas = ((DrawingScope) payload).canvas;
        float x = Float.intBitsToFloat((int) (pivot >> 32));
        float y = Float.intBitsToFloat((int) pivot);
        canvas.translate(x, y);
        canvas.scale(sx, sy);
        canvas.translate(-x, -y);
    }

    @Override
    public void inset(float left, float top, float right, float bottom) {
        DrawingScope scope = (DrawingScope) payload;
        scope.canvas.translate(left, top);
        float width = Float.intBitsToFloat((int) (scope.size >> 32)) - left - right;
        float height = Float.intBitsToFloat((int) scope.size) - top - bottom;
        scope.size = DrawingScope.packFloats(width, height);
    }
}
