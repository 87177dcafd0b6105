// Stand-in for the renamed Compose remember manager: observers abandoned, retained and forgotten while changes apply.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public class Chain {
    public final Set abandoned = new LinkedHashSet();
    public final Object retained = new ObserverList();
    public final ObserverList forgotten = new ObserverList();

    public void forget(KeyedPriority priority) {
        if (!((ObserverList) retained).remove(priority)) forgotten.add(priority);
    }

    /** Tells the forgotten observers in reverse order, then the retained ones, then the abandoned ones. */
    public void dispatch() {
        for (int i = forgotten.size() - 1; i >= 0; i--) ((KeyedPriority) forgotten.get(i)).key.onForgotten();
        for (Object priority : (ObserverList) retained) ((KeyedPriority) priority).key.onRemembered();
        for (Object priority : abandoned) ((KeyedPriority) priority).key.onAbandoned();
        forgotten.clear();
        ((ObserverList) retained).clear();
        abandoned.clear();
    }
}
