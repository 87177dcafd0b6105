/*
 * Function2 that null-checks its integer argument, then calls ProfileConstants.g with the captured
 * flag, the composer argument and MiscUtils.spreadBits(1) as the changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards the captured flag.
public final class FlagInvoker implements Function2 {
    public final boolean flag;

    public FlagInvoker(int i, boolean flag) { this.flag = flag; }

    @Override
    public final Object invoke(Object a, Object b) {
        o80 composer = (o80) a;
        ((Integer) b).getClass();
        int changed = MiscUtils.spreadBits(1);
        ProfileConstants.g(this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
