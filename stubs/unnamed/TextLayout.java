// Stand-in for the renamed Compose TextLayout: an android StaticLayout of a text in a paint, up to a width and a line count.
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import java.text.BreakIterator;

public class TextLayout {
    public final TextPaint textPaint;
    public final Layout platformLayout;

    public TextLayout(CharSequence text, TextPaint paint, int width, int maxLines) {
        this.textPaint = paint;
        this.platformLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(0, width))
                .setMaxLines(maxLines).setEllipsize(maxLines == Integer.MAX_VALUE ? null : TextUtils.TruncateAt.END)
                .setIncludePad(false).build();
    }

    /** Word boundaries of the text. */
    public BreakIterator getWordSegments() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(platformLayout.getText().toString());
        return words;
    }

    /** The widest line. */
    public float getWidth() {
        float width = 0f;
        for (int line = 0; line < platformLayout.getLineCount(); line++) {
            width = Math.max(width, platformLayout.getLineWidth(line));
        }
        return width;
    }

    public int getHeight() {
        return platformLayout.getHeight();
    }

    public int lineForOffset(int offset) {
        return platformLayout.getLineForOffset(offset);
    }

    public float lineTop(int line) {
        return platformLayout.getLineTop(line);
    }

    public float lineBottom(int line) {
        return platformLayout.getLineBottom(line);
    }

    public float lineLeft(int line) {
        return platformLayout.getLineLeft(line);
    }

    public float lineRight(int line) {
        return platformLayout.getLineRight(line);
    }


    public TextLayout(Layout platformLayout, TextPaint textPaint) {
        this.platformLayout = platformLayout;
        this.textPaint = textPaint;
    }
}
