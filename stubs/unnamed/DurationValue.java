// Stand-in for a boxed Compose inline value (a packed Offset returned through a generic Function0).
package unnamed;

public final class DurationValue {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }
}
