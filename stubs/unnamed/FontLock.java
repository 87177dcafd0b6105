// Stand-in: the font cache's lock, and the platform typeface of a system family name, weight and style (1 italic).
package unnamed;

import android.graphics.Typeface;

public final class FontLock {
    public final int capacity;

    public FontLock(int capacity) {
        this.capacity = capacity;
    }

    public static Typeface resolveTypeface(String familyName, FontWeight weight, int style) {
        Typeface family = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
        return Typeface.create(family, weight.weight, style == 1);
    }
}
