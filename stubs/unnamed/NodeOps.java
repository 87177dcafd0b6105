// Stand-in: the UiNode constructor and setters under other names (see NodeSetters).
package unnamed;

public final class NodeOps {
    public static final NodeConstructor CONSTRUCTOR = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter INIT = NodeSetters.KEY_HASH_APPLIER;
    public static final NodeSetter SET_INDEX = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter SET_LOCAL_MAP = NodeSetters.SET_LOCAL_MAP;
    public static final NodeSetter SET_MODEL = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;
}
