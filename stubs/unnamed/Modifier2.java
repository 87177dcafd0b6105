// Stand-in: a renamed alias of the Compose Modifier (see wn0), also seen as a semantics modifier node (applySemantics and its flags).
package unnamed;

public interface Modifier2 extends UiModifier {
    default void applySemantics(Scope2 scope) {
    }

    default boolean mergeDescendants() {
        return false;
    }

    default boolean shouldAutoInvalidate() {
        return true;
    }
}
