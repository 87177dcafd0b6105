// Stand-in for Compose's CacheDrawModifierNode: a draw block built once per size in its cache scope.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CachedDrawNode extends Node {
    public final CacheScope scope;
    public final Function1 block;

    public CachedDrawNode(CacheScope scope, Function1 block) {
        this.scope = scope;
        this.block = block;
    }
}
