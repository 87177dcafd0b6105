// Stand-in: a renamed alias of the Compose Modifier (see ShadowStyle), also seen as a semantics modifier node (applySemantics and its flags).
package unnamed;

public interface Modifier2 extends ShadowStyle {
    default void applySemantics(Scope2 scope) {
    }

    default boolean mergeDescendants() {
        return false;
    }

    default boolean shouldAutoInvalidate() {
        return true;
    }
}
