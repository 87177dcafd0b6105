/*
 * Wraps an index that must lie in 0..255; construction fails for any other value, and equality,
 * hash and text all follow that one int.
 */
package unnamed;

public final class CandidateIndex {
    public final int index;

    public CandidateIndex(int index) {
        this.index = index;
        // For example, 255 is accepted, while 256 or -1 reach Checks.illegalArgument.
        if (index < 0 || index >= 256) {
            Checks.illegalArgument("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CandidateIndex)) {
            return false;
        } else {
            CandidateIndex that = (CandidateIndex) other;
            return this.index == that.index;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return HashCombiner.describe(this.index, "IapCandidateResponse(index=", ")");
    }
}
