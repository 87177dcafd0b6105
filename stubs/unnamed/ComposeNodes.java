// Stand-in: the UiNode constructor and setters under obfuscated names (see NodeSetters).
package unnamed;

public final class ComposeNodes {
    public static final NodeConstructor b = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter c = NodeSetters.SET_MODIFIER;
    public static final NodeSetter d = NodeSetters.SET_LOCAL_MAP;
    public static final NodeSetter e = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter f = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter g = NodeSetters.KEY_HASH_APPLIER;
}
