/*
 * A float sample tied to a timestamp. copyFrom takes only the value from another TimedFloatValue,
 * while copyWithTime returns a new instance with the same value and a new timestamp.
 */
package unnamed;

public final class TimedFloatValue extends TimedValue {
    public float value;

    public TimedFloatValue(float value, long timestamp) {
        super(timestamp);
        this.value = value;
    }

    @Override
    public final void copyFrom(TimedValue other) {
        other.getClass();
        this.value = ((TimedFloatValue) other).value;
    }

    @Override
    public final TimedValue copyWithTime(long newTimeMillis) {
        return new TimedFloatValue(this.value, newTimeMillis);
    }
}
