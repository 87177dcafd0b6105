// Stand-in: a laid-out paragraph (Compose's android TextLayout) with the members the accessibility helpers read.
package unnamed;

import android.text.Layout;
import android.text.TextPaint;

import java.text.BreakIterator;

public class TextLayout {
    public final Layout platformLayout;
    public final TextPaint textPaint;

    public TextLayout(Layout platformLayout, TextPaint textPaint) {
        this.platformLayout = platformLayout;
        this.textPaint = textPaint;
    }

    /** A word iterator over the laid-out text. */
    public BreakIterator getWordSegments() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(platformLayout.getText().toString());
        return words;
    }
}
