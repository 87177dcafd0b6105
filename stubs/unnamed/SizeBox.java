// Stand-in for Compose's IntSize: width and height packed in a long (width high, height low).
package unnamed;

public final class SizeBox {
    public final long packed;

    public SizeBox(long packed) {
        this.packed = packed;
    }
}
