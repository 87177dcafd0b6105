// Stand-in: the segment boundaries of a text (kind 3: words, from a word iterator), for SegmentFinderAdapter.
package unnamed;

import java.text.BreakIterator;

public final class TextSegmenter {
    public final int kind;
    public final CharSequence text;
    public final BreakIterator words;

    public TextSegmenter(int kind, CharSequence text, BreakIterator words) {
        this.kind = kind;
        this.text = text;
        this.words = words;
    }

    /** A word starts at a boundary followed by a letter or digit and ends at one preceded by one. */
    boolean isStart(int offset) {
        return offset < text.length() && Character.isLetterOrDigit(text.charAt(offset));
    }

    boolean isEnd(int offset) {
        return offset > 0 && Character.isLetterOrDigit(text.charAt(offset - 1));
    }

    public int previousBoundary(int offset, boolean start) {
        for (int b = words.preceding(Math.min(offset, text.length())); b != BreakIterator.DONE; b = words.preceding(b)) {
            if (start ? isStart(b) : isEnd(b)) {
                return b;
            }
        }
        return -1;
    }

    public int nextBoundary(int offset, boolean start) {
        if (offset >= text.length()) {
            return -1;
        }
        for (int b = words.following(Math.max(offset, 0)); b != BreakIterator.DONE; b = words.following(b)) {
            if (start ? isStart(b) : isEnd(b)) {
                return b;
            }
            if (b >= text.length()) {
                break;
            }
        }
        return -1;
    }
}
