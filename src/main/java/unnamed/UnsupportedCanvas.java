/*
 * CanvasCommands implementation in which every operation throws UnsupportedOperationException,
 * shared through a single INSTANCE. Code that holds it satisfies the CanvasCommands type, but any
 * drawing, clipping, transform, save or restore call on it fails at once.
 */
package unnamed;

public final class UnsupportedCanvas implements CanvasCommands {
    public static final UnsupportedCanvas INSTANCE;

    static {
        // The class has no fields, so one instance created at class load serves every caller.
        INSTANCE = new UnsupportedCanvas();
    }

    @Override
    public final void clipPath(final ComposePath composePath) {
        // Throws with no message, unlike AndroidCanvasDrawer, which names the missing Path.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(final float n, final float n2, final float n3, final float n4, final int n5) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(final float[] array) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(final float n, final long n2, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(final ImageHolder imageHolder, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(final ImageHolder imageHolder, final long n, final long n2, final long n3, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(final long n, final long n2, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(final ComposePath composePath, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(final float n, final float n2, final float n3, final float n4, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        // Because both save and restore throw, no save count is ever changed through this object.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(final float n) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer(final Result result, final DrawPaint drawPaint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(final float n, final float n2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(final float n, final float n2) {
        throw new UnsupportedOperationException();
    }
}
