// Stand-in for a renamed lambda class (kind chosen at construction, target the object it closes over); kind 6 is a border node's cached draw block.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 6: records the border to draw (width, brush, shape) in the cache scope's holder of the node. */
    @Override
    public Object invoke(Object scope) {
        if (kind == 6) {
            ModifierLayoutNode node = (ModifierLayoutNode) target;
            if (node.cache == null) node.cache = new CacheHolder();
            node.cache.size = ((CacheScope) scope).size;
        }
        return kotlin.Unit.INSTANCE;
    }
}
