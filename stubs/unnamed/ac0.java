// Stand-in: Updaters under obfuscated names.
package unnamed;

public final class ac0 {
    public static void z(Object setter, Composer composer, Object value) { Updaters.set(setter, composer, value); }
    public static void y(Composer composer, Object block) { Updaters.apply(composer, block); }

    /** Compose's traverseDescendants under an obfuscated name (NodeTraversal.traverse). */
    public static void F(Object node, kotlin.jvm.functions.Function1 visit) { NodeTraversal.traverse(node, visit); }
}
