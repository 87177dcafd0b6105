// Stand-in: Compose's Paragraph(text, style, constraints, density, fontFamilyResolver, maxLines) in the default 14sp text style.
package unnamed;

import android.text.Layout;
import android.text.TextPaint;

public final class ChildMeasure {
    public static MeasuredParagraph measure(String text, MeasureProvider fonts, long constraints, Density density, MeasureContext context, int maxLines, int flags) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(14f * density.getScaleY());
        int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return new MeasuredParagraph(new TextLayout(text, paint, width, maxLines));
    }
}
