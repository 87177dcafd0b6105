// Stand-in for a renamed colour producer: reads the colour from its source on each call.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ColorSupplier {
    public final Function0 source;

    public ColorSupplier(Function0 source) {
        this.source = source;
    }

    public long color() {
        return ((ColorValue) source.invoke()).value;
    }
}
