// Stand-in for the renamed Compose global snapshot: its id, the states written since it advanced, and the read, write and apply observers.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SnapshotRegistry {
    public static final Object lock = SnapshotGlobals.lock;
    public static final StateSnapshot global = new StateSnapshot(SnapshotIds.current, SnapshotIdSet.EMPTY);
    /** Callback4 observers called with (changed states, snapshot) when the global snapshot advances. */
    public static List applyObservers = Collections.emptyList();
    /** Callback3 observers called with each state whose value a write changed. */
    public static List writeObservers = Collections.emptyList();
    public static HashSet modified = new HashSet();
    /** Per thread, the observers of state reads; only the innermost is told. */
    public static final ThreadLocal readObservers = ThreadLocal.withInitial(ArrayList::new);

    public static void read(Object state) {
        ArrayList observers = (ArrayList) readObservers.get();
        if (!observers.isEmpty()) ((Callback3) observers.get(observers.size() - 1)).invoke(state);
    }

    public static void pushReadObserver(Callback3 observer) {
        ((ArrayList) readObservers.get()).add(observer);
    }

    public static void popReadObserver() {
        ArrayList observers = (ArrayList) readObservers.get();
        observers.remove(observers.size() - 1);
    }

    public static void written(Object state) {
        List observers;
        synchronized (lock) {
            modified.add(state);
            observers = writeObservers;
        }
        for (Object observer : observers) ((Callback3) observer).invoke(state);
    }

    /** Moves the snapshot to a new id and hands the states written before it to the apply observers. */
    public static void advance(StateSnapshot snapshot) {
        Set changed;
        List observers;
        synchronized (lock) {
            snapshot.setId(++SnapshotIds.current);
            changed = modified;
            modified = new HashSet();
            observers = applyObservers;
        }
        if (changed.isEmpty()) return;
        for (Object observer : observers) ((Callback4) observer).invoke(changed, snapshot);
    }
}
