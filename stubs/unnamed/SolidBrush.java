// Stand-in for the renamed Compose SolidColor brush: one packed colour.
package unnamed;

import android.graphics.Paint;

public final class SolidBrush extends Brush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }

    @Override
    public void applyTo(Paint paint, float alpha) {
        int argb = ColorValue.toArgb(color);
        float a = Float.isNaN(alpha) ? 1f : alpha;
        paint.setColor((argb & 0xFFFFFF) | (Math.round((argb >>> 24) * a) << 24));
        paint.setShader(null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
