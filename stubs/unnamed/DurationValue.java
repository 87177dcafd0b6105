// Stand-in for a renamed Compose value class packing a long (here a position).
package unnamed;

public final class DurationValue {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }
}
