// Stand-in: Compose's semantics property setters, one member per method.
package unnamed;

public final class SemanticsHelpers {
    public static void setShape(Scope2 scope, OutlineShape shape) {
        scope.shape = shape;
    }
}
