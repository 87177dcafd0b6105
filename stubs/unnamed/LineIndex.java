// Stand-in: a text layout (TextLayout) as the line lookups of a multi-line layout read it.
package unnamed;

import android.text.TextPaint;

public final class LineIndex extends TextLayout {
    public LineIndex(CharSequence text, TextPaint paint, int width, int maxLines) {
        super(text, paint, width, maxLines);
    }
}
