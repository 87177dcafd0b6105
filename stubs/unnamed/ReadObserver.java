// Stand-in for the renamed Compose SnapshotStateObserver: runs a block recording the states it reads, and calls the
// scope's onChanged when a later write changes one of them.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ReadObserver {
    private final HashMap<Object, HashSet<Object>> readsByScope = new HashMap<>();
    private final HashMap<Object, Callback3> onChangedByScope = new HashMap<>();
    private final Callback3 writeObserver = new Callback3() {
        @Override
        public Object invoke(Object state) {
            return onWrite(state);
        }
    };

    private Object onWrite(Object state) {
        ArrayList<Object> hit = new ArrayList<>();
        synchronized (this) {
            readsByScope.forEach((scope, reads) -> {
                if (reads.contains(state)) hit.add(scope);
            });
        }
        for (Object scope : hit) onChangedByScope.get(scope).invoke(scope);
        return kotlin.Unit.INSTANCE;
    }

    public void observeReads(Object scope, Callback3 onChanged, kotlin.jvm.functions.Function0 block) {
        HashSet<Object> reads = new HashSet<>();
        SnapshotRegistry.pushReadObserver(new Callback3() {
            @Override
            public Object invoke(Object state) {
                reads.add(state);
                return kotlin.Unit.INSTANCE;
            }
        });
        try {
            block.invoke();
        } finally {
            SnapshotRegistry.popReadObserver();
        }
        synchronized (this) {
            readsByScope.put(scope, reads);
            onChangedByScope.put(scope, onChanged);
            // Unlike Compose's SnapshotStateObserver, which only reports changes from applied
            // snapshots after start() is called, this stub hooks its observer into
            // SnapshotRegistry's write observers on the first observeReads, with no start or stop.
            if (!SnapshotRegistry.writeObservers.contains(writeObserver)) {
                ArrayList observers = new ArrayList(SnapshotRegistry.writeObservers);
                observers.add(writeObserver);
                SnapshotRegistry.writeObservers = observers;
            }
        }
    }

    public synchronized void clear(Object scope) {
        readsByScope.remove(scope);
        onChangedByScope.remove(scope);
    }
}
