// Stand-in for Compose's SolidColor brush.
package unnamed;

public final class SolidBrush {
    /** A Compose colour packed in a long. */
    public final long value;

    public SolidBrush(long value) {
        this.value = value;
    }
}
