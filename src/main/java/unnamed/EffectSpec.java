package unnamed;

import android.content.Context;

/** An effect started with the context while a Components.ContextEffect is shown; its result is disposed when it leaves. */
public interface EffectSpec {
    Object start(Context context, ComponentState block);
}
