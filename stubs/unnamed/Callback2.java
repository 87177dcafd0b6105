// Stand-in: an activity's lifecycle under a renamed name; the real androidx LifecycleRegistry, which also delivers to the renamed listeners.
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;

public class Callback2 extends LifecycleRegistry {
    /** Each renamed listener and the real observer that delivers to it. */
    public final HashMap<LifecycleObserver, LifecycleEventObserver> adapters = new HashMap<>();

    public Callback2(LifecycleSource owner) {
        super(owner);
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
