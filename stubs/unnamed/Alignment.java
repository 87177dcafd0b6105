// Stand-in for the renamed placement lambdas that place nothing (kind chosen at construction), also read as Compose's Alignment (top start unless a subclass aligns).
package unnamed;

import kotlin.jvm.functions.Function1;

public class Alignment implements Function1, LongCombiner {
    public final int kind;

    public Alignment(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return kotlin.Unit.INSTANCE;
    }

    /** The offset of a box of size in space (both packed width high, height low): top start. */
    @Override
    public long combine(long size, long space, nh0 direction) {
        return 0L;
    }
}
