// Stand-in for the renamed Compose semantics modifier: the node carries its properties block (the host reads no semantics).
package unnamed;

public final class ModifierHelpers {
    public static ShadowStyle rememberBooleanState(ShadowStyle modifier, boolean mergeDescendants, Callback3 properties) {
        return ListFactory.withCallback(modifier, properties);
    }
}
