// Stand-in: the UiNode constructor and setters under other names (see NodeSetters).
package unnamed;

public final class UiNodeOps {
    public static final NodeConstructor CONSTRUCTOR = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = NodeSetters.SET_LOCAL_MAP;
    public static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter APPLY_KEY_HASH = NodeSetters.KEY_HASH_APPLIER;
}
