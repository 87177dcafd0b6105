// Stand-in: a tint of one packed colour (PorterDuff SRC_IN), the colour filter icons are drawn with.
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class ColorFilter extends TintFilter {
    public final long color;

    public ColorFilter(long color) {
        super(new PorterDuffColorFilter(ColorValue.toArgb(color), PorterDuff.Mode.SRC_IN));
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorFilter && ((ColorFilter) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
