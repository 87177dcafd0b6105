// Stand-in: Compose's scrolling logic: a delta on one axis as an offset (x and y as float bits), reversed when the layout is, dispatched to its consumer (which returns what it used).
package unnamed;

public class Transport {
    public boolean vertical = true;
    public boolean reverse;
    public Object scrollScope;
    public Callback3 consumer;

    public long toOffset(float delta) {
        return vertical ? Float.floatToRawIntBits(delta) & 0xFFFFFFFFL : (long) Float.floatToRawIntBits(delta) << 32;
    }

    public float toFloat(long offset) {
        return Float.intBitsToFloat((int) (vertical ? offset : offset >>> 32));
    }

    public float reverseIfNeeded(float delta) {
        return reverse ? -delta : delta;
    }

    public long dispatchScroll(Object scope, long offset, int source) {
        return consumer == null ? offset : toOffset(((Number) consumer.invoke(toFloat(offset))).floatValue());
    }
}
