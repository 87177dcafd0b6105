// Stand-in: Compose UI's node-requiring helpers (requireLayoutNode), one member per method.
package unnamed;

public final class Modifiers2 {
    public static Layout2 requireLayout(Source source) {
        return source.layout;
    }

    /** Kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity: fails with ClassCastException unless fn takes arity arguments. */
    public static Object checkArity(int arity, Object fn) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(fn, arity);
    }
}
