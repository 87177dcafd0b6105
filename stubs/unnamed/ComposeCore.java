// Stand-in: the UiNode constructor and setters under other names (see NodeSetters); a box's alignment is kept as its policy.
package unnamed;

public final class ComposeCore {
    public static final NodeConstructor startBlock = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter setModifier = NodeSetters.SET_MODIFIER;
    public static final NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
    public static final NodeSetter setKey = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter setAlignment = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter updateBlock = NodeSetters.KEY_HASH_APPLIER;
}
