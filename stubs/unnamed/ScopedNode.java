// Stand-in: a renamed Compose modifier node with its parent link, traversal key and coroutine scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class ScopedNode {
    public ScopedNode parentNode;
    public Object traverseKey;
    public CoroutineScope scope;

    public CoroutineScope getScope() {
        return scope;
    }
}
