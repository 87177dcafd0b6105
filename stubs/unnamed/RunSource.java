// Stand-in: a renamed Compose text helper splitting a layout's text into paragraphs, each with its bidi runs.
package unnamed;

import android.text.Layout;
import java.text.Bidi;

public final class RunSource {
    public final Object bidiLayout;
    private final CharSequence text;

    public RunSource(Layout layout) {
        this.bidiLayout = layout;
        this.text = layout.getText();
    }

    /** Index of the paragraph holding offset; upstream puts an offset just after a line break in the paragraph before. */
    public int findRun(int offset, boolean upstream) {
        int run = 0;
        int end = upstream ? offset - 1 : offset;
        for (int i = 0; i < end && i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                run++;
            }
        }
        return run;
    }

    /** Offset where paragraph run starts. */
    public int runOffset(int run) {
        int start = 0;
        for (int i = 0; run > 0 && i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                run--;
                start = i + 1;
            }
        }
        return start;
    }

    /** The paragraph's bidi analysis (its closing line break included), or null when all of it runs left to right. */
    public Bidi bidiFor(int run) {
        int start = runOffset(run);
        int end = start;
        while (end < text.length() && text.charAt(end++) != '\n') {
        }
        char[] chars = text.subSequence(start, end).toString().toCharArray();
        if (!Bidi.requiresBidi(chars, 0, chars.length)) {
            return null;
        }
        return new Bidi(chars, 0, null, 0, chars.length, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
    }
}
