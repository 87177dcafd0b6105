// Stand-in for the renamed Compose SolidColor brush: one packed colour.
package unnamed;

import android.graphics.Paint;

public final class SolidBrush extends Brush {
    /** A Compose colour packed in a long. */
    public final long value;

    public SolidBrush(long value) {
        this.value = value;
    }

    @Override
    public void applyTo(Paint paint, float alpha) {
        int argb = ColorValue.toArgb(value);
        float a = Float.isNaN(alpha) ? 1f : alpha;
        paint.setColor((argb & 0xFFFFFF) | (Math.round((argb >>> 24) * a) << 24));
        paint.setShader(null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
