// Stand-in for the renamed EmojiCompat callback that records the end of each match in a text.
package unnamed;

import java.util.ArrayList;

public final class CollectingMatcher implements CharSequenceMatcher {
    public final String text;
    public final int kind;
    public final ArrayList<int[]> matches = new ArrayList<>();

    public CollectingMatcher(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public boolean matches(CharSequence sequence, int start, int end, MatchData metadata) {
        matches.add(new int[] {start, end});
        return true;
    }

    @Override
    public Object getResult() {
        return matches;
    }
}
