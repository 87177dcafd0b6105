/*
 * Looks for the range that contains a fixed position while a caller feeds it successive character
 * ranges. When it finds one, it records the range bounds and returns itself as the result.
 */
package unnamed;

public final class RangeMatcher implements CharSequenceMatcher {
    public final int position;
    public int matchStart = -1;
    public int matchEnd = -1;

    public RangeMatcher(int position) {
        this.position = position;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence charSequence, int start, int end, MatchData state) {
        // Example with position 5: [3, 8) is recorded and stops the scan with false; [0, 4)
        // returns true to continue; [6, 9) returns false without recording.
        if (start <= this.position && this.position < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        return end <= this.position;
    }
}
