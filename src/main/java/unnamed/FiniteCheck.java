/*
 * A g70 whose a() reads a long from source, masks it with a fixed constant, and returns Boolean
 * true when the result differs from a fixed pattern.
 */
package unnamed;

public final class FiniteCheck implements g70 {
    public final int kind;
    public final ys0 source;

    public FiniteCheck(ys0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        boolean z = false;
        ys0 source = this.source;
        // Both branches apply the same mask and comparison, so kind does not change the result.
        switch (kind) {
            case 0:
                if ((source.a() & 9223372034707292159L) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if ((9223372034707292159L & source.a()) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
