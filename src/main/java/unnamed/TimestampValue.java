package unnamed;

/** A captured time in milliseconds. */
public final class TimestampValue {
    public final long millis;

    public TimestampValue(long millis) {
        this.millis = millis;
    }
}
