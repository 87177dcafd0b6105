// Stand-in: the draw scope under its obfuscated name, with the short member names its callers use.
package unnamed;

import android.graphics.Canvas;

public final class yy extends DrawingScope {
    public yy(Canvas target, float density, float width, float height) {
        super(target, density, width, height);
    }

    public long d() {
        return size;
    }

    /** px to dp. */
    public float t0(float px) {
        return px / density;
    }

    /** The centre of the drawing area. */
    public long X() {
        return packFloats(Float.intBitsToFloat((int) (size >> 32)) / 2f, Float.intBitsToFloat((int) size) / 2f);
    }

    public ProfileCache E() {
        return context;
    }
}
