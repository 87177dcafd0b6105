package unnamed;

import kotlin.Unit;

// Composable lambda that forwards the captured flag.
public final class FlagInvoker implements v70 {
    public final boolean flag;

    public FlagInvoker(int i, boolean flag) { this.flag = flag; }

    @Override
    public final Object h(Object a, Object b) {
        o80 composer = (o80) a;
        ((Integer) b).getClass();
        int changed = MiscUtils.spreadBits(1);
        ProfileConstants.g(this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
