// Stand-in for a merged helper class of the build; here Compose's composableLambda.
package unnamed;

public final class RuntimeHelpers {
    public static RestartableLambda composableLambda(int key, Object block, Composer composer) {
        return ListFactory.composableLambda(key, block, composer);
    }

    public static ContextFactory combine(kotlin.coroutines.CoroutineContext first, kotlin.coroutines.CoroutineContext second) {
        return new ContextFactory(first.plus(second));
    }


    /** Compose's Spacer under another name (see Spacers). */
    public static void layoutSpacer(Composer composer, Object modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static boolean removeFromScopeMap(ScopeMultiMap map, Object key, Object scope) {
        return map.remove(key, scope);
    }

    public static void removeKeyFromScopeMap(ScopeMultiMap map, Object key) {
        map.removeKey(key);
    }
}
