/*
 * Contract for matching a character range of input, recording into MatchData and exposing a
 * result.
 */
package unnamed;

public interface CharSequenceMatcher {
    public Object getResult();

    public boolean matches(CharSequence input, int startOffset, int endOffset, MatchData match);
}
