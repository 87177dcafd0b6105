// Stand-in for a renamed pointer sample: its time and position (packed floats); accumulate adds another's position.
package unnamed;

public final class PointerSample {
    public final long uptime;
    public final long position;

    public PointerSample(long uptime, long position) {
        this.uptime = uptime;
        this.position = position;
    }

    public PointerSample accumulate(PointerSample other) {
        float x = Float.intBitsToFloat((int) (position >> 32)) + Float.intBitsToFloat((int) (other.position >> 32));
        float y = Float.intBitsToFloat((int) position) + Float.intBitsToFloat((int) other.position);
        return new PointerSample(other.uptime, DrawingScope.packFloats(x, y));
    }
}
