// Stand-in: a renamed Kotlin lambda class; kind 17 formats a byte as two lowercase hex digits.
package unnamed;

public final class ByteEncoding implements Callback3 {
    public final int kind;

    public ByteEncoding(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", (Byte) value);
    }
}
