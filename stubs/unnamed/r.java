// Stand-in: an obfuscated alias of kotlin.coroutines.AbstractCoroutineContextElement.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class r extends AbstractCoroutineContextElement {
    public r(os key) {
        super(key);
    }
}
