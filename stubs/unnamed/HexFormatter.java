// Stand-in: Kotlin's "%02x".format lambda of a byte joinToString.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HexFormatter implements Function1 {
    public HexFormatter(int kind) {
    }

    @Override
    public Object invoke(Object b) {
        return String.format("%02x", (Byte) b);
    }
}
