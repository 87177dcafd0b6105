// Stand-in for Compose's IntOffset: x and y packed in a long (x high, y low).
package unnamed;

public final class OffsetBox {
    public final long packed;

    public OffsetBox(long packed) {
        this.packed = packed;
    }
}
