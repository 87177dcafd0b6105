/*
 * Edit command that sets the composing region of an edit buffer. It first removes any existing
 * composition, then clamps both ends to the text and stores the composition with its ends in
 * ascending order.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditState buffer) {
        boolean hadComposition = buffer.composingStart != -1;
        BufferText text = buffer.text;
        // Removing the old region first means an empty range leaves the buffer with no composition
        // at all.
        if (hadComposition) {
            buffer.composingStart = -1;
            buffer.composingEnd = -1;
        }

        // Both ends are clamped to [0, length]. Example: start 8, end 2 in a 5-char text gives 5
        // and 2, then setComposition(2, 5).
        int startIndex = Checks.coerceIn(this.start, 0, text.length());
        int endIndex = Checks.coerceIn(this.end, 0, text.length());
        // Equal indexes, such as start 3 and end 3, or both clamped to the same end, set no new
        // composition.
        if (startIndex != endIndex) {
            if (startIndex < endIndex) {
                buffer.setComposition(startIndex, endIndex);
                return;
            }
            buffer.setComposition(endIndex, startIndex);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        } else {
            SetComposingRegionCommand other = (SetComposingRegionCommand) obj;
            return this.start == other.start && this.end == other.end;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two ends with multiplier 31; start 2 and end 5 give 67.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        return GattCloser.appendClosing(new StringBuilder("SetComposingRegionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
