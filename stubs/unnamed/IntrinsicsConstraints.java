// Stand-in for the renamed Compose ParagraphIntrinsics: a text's widest line and longest word, measured with an android TextPaint.
package unnamed;

import android.text.Layout;
import android.text.TextPaint;
import java.util.List;

public final class IntrinsicsConstraints {
    public final String text;
    public final sk1 style;
    public final List spans;
    public final List placeholders;
    public final CompletionListener fonts;
    public final ev density;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public float maxIntrinsicWidth;
    public float minIntrinsicWidth;

    public IntrinsicsConstraints(String text, sk1 style, List spans, List placeholders, CompletionListener fonts, ev density) {
        this.text = text;
        this.style = style;
        this.spans = spans;
        this.placeholders = placeholders;
        this.fonts = fonts;
        this.density = density;
    }

    public void prepare() {
        style.applyTo(paint, density.getDensity() * density.getFontScale());
        SpanStyle span = style.span;
        FontWeight weight = span.fontWeight != null ? span.fontWeight : FontWeight.Normal;
        paint.setTypeface(fonts.load(span.fontFamily, weight, span.fontStyle != null ? span.fontStyle.value : 0,
                span.fontSynthesis != null ? span.fontSynthesis.value : 0).typeface);
    }

    public void layout() {
        maxIntrinsicWidth = Layout.getDesiredWidth(text, paint);
        minIntrinsicWidth = 0f;
        // Unlike Compose, which finds words with a line BreakIterator over the styled text, this
        // splits on whitespace and measures without spans or placeholders.
        for (String word : text.split("\\s+")) {
            minIntrinsicWidth = Math.max(minIntrinsicWidth, paint.measureText(word));
        }
    }
}
