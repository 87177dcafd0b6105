// Stand-in for the renamed Compose Velocity as a scroll coroutine gets it: x and y packed in a long.
package unnamed;

public final class TimeValue {
    public final long timeValue;

    public TimeValue(long timeValue) {
        this.timeValue = timeValue;
    }
}
