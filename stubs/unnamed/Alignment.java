// Stand-in for the renamed placement lambdas that place nothing (kind chosen at construction).
package unnamed;

import kotlin.jvm.functions.Function1;

public class Alignment implements Function1 {
    public final int kind;

    public Alignment(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return kotlin.Unit.INSTANCE;
    }
}
