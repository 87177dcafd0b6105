// Stand-in: a renamed kotlin.coroutines.AbstractCoroutineContextElement.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractElement extends AbstractCoroutineContextElement {
    public AbstractElement(CoroutineContext.Key key) {
        super(key);
    }
}
