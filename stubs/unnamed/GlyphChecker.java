// Stand-in for the renamed EmojiCompat glyph checker: whether the paint's font already draws a sequence.
package unnamed;

import android.text.TextPaint;

public final class GlyphChecker {
    public static final ThreadLocal BUILDER = new ThreadLocal();
    public final TextPaint paint = new TextPaint();
}
