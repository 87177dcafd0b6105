/*
 * Forwards drawing commands to an android.graphics.Canvas. Every method draws on whatever canvas
 * the canvas field holds at the moment of the call, and that field starts as
 * CanvasSource.PLACEHOLDER. Points and sizes arrive packed into a long: the high 32 bits carry one
 * coordinate and the low 32 bits carry the other. drawCircle and drawLine read each half as float
 * bits, while drawImageRect reads each half as a plain int. drawImageRect keeps two Rect objects
 * in fields and reuses them from call to call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvasDrawer implements CanvasCommands {
    /**
     * Stays null until the first drawImageRect call, which allocates srcRect and dstRect together
     * and overwrites them on every later call.
     */
    public Rect srcRect;
    public Rect dstRect;
    /**
     * Replacing this field sends all later commands to the new canvas; nothing here checks it
     * before use.
     */
    public Canvas canvas = CanvasSource.PLACEHOLDER;

    public final void clipPath(final ComposePath composePath) {
        final Canvas canvas = this.canvas;
        // The parameter is already typed ComposePath, so only a null path fails this test, and it
        // throws instead of reaching the canvas.
        if (!(composePath instanceof ComposePath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.clipPath(composePath.path, Region.Op.INTERSECT);
    }

    public final void clipRect(final float n, final float n2, final float n3, final float n4, final int n5) {
        final Canvas canvas = this.canvas;
        Region.Op op;
        // A clip op of 0 cuts the rectangle out of the clip (DIFFERENCE); any other value keeps
        // only the overlap.
        if (n5 == 0) {
            op = Region.Op.DIFFERENCE;
        }
        else {
            op = Region.Op.INTERSECT;
        }
        canvas.clipRect(n, n2, n3, n4, op);
    }

    public final void concat(final float[] array) {
        // An identity matrix would not change the canvas, so it is skipped without allocating a
        // Matrix; any other array is copied into a new Matrix and concatenated.
        if (MatrixChecks.isIdentity(array)) {
            return;
        }
        final Matrix matrix = new Matrix();
        Modifiers2.setFrom(matrix, array);
        this.canvas.concat(matrix);
    }

    public final void disableZ() {
        this.canvas.disableZ();
    }

    public final void drawArc(final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final DrawPaint drawPaint) {
        this.canvas.drawArc(n, n2, n3, n4, n5, n6, false, drawPaint.paint);
    }

    public final void drawCircle(final float n, final long n2, final DrawPaint drawPaint) {
        // n is the radius; the centre x comes from the high half of n2 and y from the low half,
        // each reinterpreted as float bits.
        this.canvas.drawCircle(Float.intBitsToFloat((int)(n2 >> 32)), Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL)), n, drawPaint.paint);
    }

    public final void drawImage(final ImageHolder imageHolder, final DrawPaint drawPaint) {
        // Float.intBitsToFloat(0) is 0.0f, so the bitmap's top-left corner lands at the origin of
        // the current transform.
        this.canvas.drawBitmap(ListFactory.toBitmap(imageHolder), Float.intBitsToFloat(0), Float.intBitsToFloat(0), drawPaint.paint);
    }

    // Offsets and sizes are packed as two 32-bit ints (x in the high half, y in the low half)
    public final void drawImageRect(final ImageHolder imageHolder, final long n, final long n2, final long n3, final DrawPaint drawPaint) {
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        final Canvas canvas = this.canvas;
        final Bitmap d = ListFactory.toBitmap(imageHolder);
        final Rect srcRect = this.srcRect;
        srcRect.getClass();
        // The source rectangle is built as offset plus size, in whole pixels. Example: n packs (5,
        // 7) and n2 packs (20, 10), giving left 5, top 7, right 25, bottom 17.
        final int left = (int)(n >> 32);
        srcRect.left = left;
        final int top = (int)(n & 0xFFFFFFFFL);
        srcRect.top = top;
        srcRect.right = left + (int)(n2 >> 32);
        srcRect.bottom = top + (int)(n2 & 0xFFFFFFFFL);
        final Rect dstRect = this.dstRect;
        dstRect.getClass();
        // The destination is always anchored at 0,0, with width and height taken from the halves
        // of n3.
        dstRect.left = 0;
        dstRect.top = 0;
        dstRect.right = (int)(n3 >> 32);
        dstRect.bottom = (int)(n3 & 0xFFFFFFFFL);
        canvas.drawBitmap(d, srcRect, dstRect, drawPaint.paint);
    }

    public final void drawLine(final long n, final long n2, final DrawPaint drawPaint) {
        // The start point comes from n and the end point from n2, with the high half as x and the
        // low half as y, both as float bits.
        this.canvas.drawLine(Float.intBitsToFloat((int)(n >> 32)), Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)), Float.intBitsToFloat((int)(n2 >> 32)), Float.intBitsToFloat((int)(0xFFFFFFFFL & n2)), drawPaint.paint);
    }

    public final void drawPath(final ComposePath composePath, final DrawPaint drawPaint) {
        final Canvas canvas = this.canvas;
        if (!(composePath instanceof ComposePath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        // drawPath and drawRect get their paint from ComposeUtilsKt.asNativePaint, while the other
        // draw calls read drawPaint.paint directly.
        canvas.drawPath(composePath.path, ComposeUtilsKt.asNativePaint(drawPaint));
    }

    public final void drawRect(final float n, final float n2, final float n3, final float n4, final DrawPaint drawPaint) {
        this.canvas.drawRect(n, n2, n3, n4, ComposeUtilsKt.asNativePaint(drawPaint));
    }

    public final void drawRoundRect(final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final DrawPaint drawPaint) {
        this.canvas.drawRoundRect(n, n2, n3, n4, n5, n6, drawPaint.paint);
    }

    public final void enableZ() {
        this.canvas.enableZ();
    }

    public final void restore() {
        this.canvas.restore();
    }

    public final void rotate(final float n) {
        this.canvas.rotate(n);
    }

    public final void save() {
        this.canvas.save();
    }

    public final void saveLayer(final Result result, final DrawPaint drawPaint) {
        // The layer covers the Result's edges and must be matched by a later restore call.
        this.canvas.saveLayer(result.left, result.top, result.right, result.bottom, drawPaint.paint, 31);
    }

    public final void scale(final float n, final float n2) {
        this.canvas.scale(n, n2);
    }

    public final void translate(final float n, final float n2) {
        this.canvas.translate(n, n2);
    }
}
