// Stand-in: a modifier callback writing its value into a state holder.
package unnamed;

import kotlin.Unit;

public class ChangeCallback implements Callback3 {
    public final MutableStateHolder holder;

    public ChangeCallback(MutableStateHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object value) {
        holder.setValue(value);
        return Unit.INSTANCE;
    }
}
