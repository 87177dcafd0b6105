// Stand-in: Kotlin's bound property reference to a state's value (state::value), read through get().
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class StateValueReference extends PropertyReference0Impl {
    public StateValueReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return ((State) getBoundReceiver()).getValue();
    }
}
