// Stand-in for a renamed kotlin.coroutines.AbstractCoroutineContextElement.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class ContextElementBase extends AbstractCoroutineContextElement {
    public ContextElementBase(ContextKey key) {
        super(key);
    }
}
