package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * One callback class whose behaviour is picked by mode.
 */
public final class CollectionFilter implements Callback3 {
    public final int mode;
    public final Collection collection;

    public CollectionFilter(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    // Modes 0 and 1 test membership in the collection; any other mode keeps only its elements in the list.
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
            case 1:
                return Boolean.valueOf(collection.contains(obj));
            default:
                // Casts the argument to List and changes it in place. The result is true only if
                // retainAll removed something.
                return Boolean.valueOf(((List) obj).retainAll(collection));
        }
    }
}
