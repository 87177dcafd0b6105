// Stand-in: the UiNode setters under other names (see NodeSetters).
package unnamed;

public final class Defaults {
    public static final NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter setModifier = NodeSetters.SET_MODIFIER;
    public static final NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
    public static final NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter finalizer = NodeSetters.KEY_HASH_APPLIER;
    public static final NodeConstructor factory = NodeSetters.CONSTRUCTOR;
}
