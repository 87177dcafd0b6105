package unnamed;

/**
 * applyTransform and mapInto return nothing, so their results can only come back through the
 * matrix array or the receiver.
 */
public interface TimelineSource {
    TimelineSource copy();

    long combineWith(TimelineSource other, long value);

    Intersection intersect(TimelineSource other, boolean flag);

    boolean isValid();

    long offsetFrom(TimelineSource other, long value);

    long progressAt(long value);

    long roundTo(long value);

    void applyTransform(float[] matrix);

    long clampTo(long value);

    long getMagnitude();

    void mapInto(TimelineSource other, float[] matrix);

    long withOffset(long value);

    long withPrecision(long value);

    /** The coordinates of the layout this one is placed in; null at the root. */
    default TimelineSource getParentLayoutCoordinates() {
        return null;
    }
}
