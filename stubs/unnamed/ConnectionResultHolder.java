// Stand-in for kotlinx.coroutines.CompletableDeferred under its renamed name (a suspended GATT operation's result slot).
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public interface ConnectionResultHolder<T> extends CompletableDeferred<T> {
}
