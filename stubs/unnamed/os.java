// Stand-in: an obfuscated alias of kotlin.coroutines.CoroutineContext.Key.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface os extends CoroutineContext.Key<CoroutineContext.Element> {
}
