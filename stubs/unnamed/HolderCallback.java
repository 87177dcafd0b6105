// Stand-in: the callback a modifier hands its value to; writes it into the state holder.
package unnamed;

import kotlin.Unit;

public final class HolderCallback implements Callback3 {
    public final MutableStateHolder holder;

    public HolderCallback(MutableStateHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object value) {
        holder.setValue(value);
        return Unit.INSTANCE;
    }
}
