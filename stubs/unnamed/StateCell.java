// Stand-in: a renamed atomic reference (Compose's AtomicReference wrapper).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateCell extends AtomicReference<Object> {
    public StateCell(Object value) {
        super(value);
    }

    public Object getValue() {
        return get();
    }
}
