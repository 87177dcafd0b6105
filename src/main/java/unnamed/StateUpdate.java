/*
 * Supplier that copies the latest registry, key, saver, value and inputs into a SaveableHolder and
 * re-registers its entry when the registry or the key changed.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdate implements Supplier {
    public final SaveableHolder state;
    public final ValueSaver styleType;
    public final ValueFactory scope;
    public final String key;
    public final Object value;
    public final Object[] args;

    public StateUpdate(SaveableHolder holder, ValueSaver saver, ValueFactory valueFactory, String str, Object obj, Object[] objArr) {
        this.state = holder;
        this.styleType = saver;
        this.scope = valueFactory;
        this.key = str;
        this.value = obj;
        this.args = objArr;
    }

    @Override
    public final Object get() {
        boolean changed;
        SaveableHolder holder = this.state;
        ValueFactory valueFactory = this.scope;
        // The registry is compared by identity and the key null-safely with Equality.areEqual;
        // either difference sets changed.
        if (holder.registry != valueFactory) {
            holder.registry = valueFactory;
            changed = true;
        } else {
            changed = false;
        }
        String str = holder.key;
        String str2 = this.key;
        if (!Equality.areEqual(str, str2)) {
            holder.key = str2;
            changed = true;
        }
        // These are copied on every call, before any re-registration, so register sees the new
        // values.
        holder.saver = this.styleType;
        holder.value = this.value;
        holder.inputs = this.args;
        ProfileCache cache = holder.entry;
        // Re-register only when the registry or the key changed
        if (cache != null && changed) {
            cache.removeListenerFor();
            holder.entry = null;
            holder.register();
        }
        return Unit.INSTANCE;
    }
}
