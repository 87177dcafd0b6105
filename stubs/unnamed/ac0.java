// Stand-in: Updaters under obfuscated names.
package unnamed;

public final class ac0 {
    public static void z(Object setter, Composer composer, Object value) { Updaters.set(setter, composer, value); }
    public static void y(Composer composer, Object block) { Updaters.apply(composer, block); }

    /** Compose's traverseDescendants under an obfuscated name (NodeTraversal.traverse). */
    public static void F(Object node, kotlin.jvm.functions.Function1 visit) { NodeTraversal.traverse(node, visit); }

    /** Merged role (the app's): what the network shows now, as KeyParserKt's network check reads it. */
    public static NetworkEnvironment w(android.content.Context context) {
        java.util.List<SecurityThreat> threats = EnvironmentCheckerKt.networkThreats(context);
        return new NetworkEnvironment(threats.contains(SecurityThreat.VPN), threats.contains(SecurityThreat.SYSTEM_PROXY), !threats.contains(SecurityThreat.SECURITY_MONITOR));
    }
}
