// Stand-in for Compose's Paint (Android implementation): settings kept on an android.graphics.Paint.
package unnamed;

public class Paint {
    public final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    /** A Compose colour packed in a long (sRGB ARGB in the high 32 bits). */
    public void setColor(long color) {
        paint.setColor((int) (color >>> 32));
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /** 0 fill, 1 stroke. */
    public void setStyle(int style) {
        paint.setStyle(style == 1 ? android.graphics.Paint.Style.STROKE : android.graphics.Paint.Style.FILL);
    }
}
