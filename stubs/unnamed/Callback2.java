// Stand-in: an activity's lifecycle under a renamed name; the real androidx LifecycleRegistry, which also delivers to the renamed listeners.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;

public class Callback2 extends LifecycleRegistry {
    /** Each renamed listener and the real observer that delivers to it. */
    public final HashMap<LifecycleObserver, LifecycleEventObserver> adapters = new HashMap<>();
    /** The current state, kept in step with the registry's. */
    public LifecycleState state = LifecycleState.INITIALIZED;

    public Callback2(LifecycleSource owner) {
        super(owner);
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        super.handleLifecycleEvent(event);
        state = LifecycleState.values()[getCurrentState().ordinal()];
    }

    @Override
    public void setCurrentState(Lifecycle.State next) {
        super.setCurrentState(next);
        state = LifecycleState.values()[getCurrentState().ordinal()];
    }

    /** addObserver under its obfuscated name. */
    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observer instanceof LifecycleEventListener listener) {
            LifecycleEventObserver adapter = (source, event) ->
                    listener.onStateChanged((LifecycleHost) source, LifecycleEvent.values()[event.ordinal()]);
            adapters.put(observer, adapter);
            observer = adapter;
        } else if (observer instanceof jj0 listener) {
            LifecycleEventObserver adapter = (source, event) ->
                    listener.e((LifecycleSource) source, LifecycleEvent.values()[event.ordinal()]);
            adapters.put(observer, adapter);
            observer = adapter;
        }
        super.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        LifecycleEventObserver adapter = adapters.remove(observer);
        super.removeObserver(adapter != null ? adapter : observer);
    }
}
