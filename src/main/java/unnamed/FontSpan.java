/*
 * Span that puts either font feature settings or a typeface on the paint, chosen by kind, and does
 * the same for drawing and for measuring so both see one font.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Span that applies font feature settings (kind 0) or a typeface (other kinds) to the paint. */
public final class FontSpan extends MetricAffectingSpan {
    public final int kind;
    public final Object value;

    public FontSpan(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Kind 0 needs value to be a String and any other kind a Typeface, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                tp.setFontFeatureSettings((String) value);
                break;
            default:
                tp.setTypeface((Typeface) value);
                break;
        }
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Mirrors updateDrawState so text is measured with the font it is drawn with.
        switch (kind) {
            case 0:
                tp.setFontFeatureSettings((String) value);
                break;
            default:
                tp.setTypeface((Typeface) value);
                break;
        }
    }
}
