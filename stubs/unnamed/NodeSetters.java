// Stand-in for the renamed Compose UI node companion: the node constructor and setters under their several names.
package unnamed;

public class NodeSetters {
    public static final NodeConstructor CONSTRUCTOR = new NodeConstructor();
    public static final NodeSetter SET_MODIFIER = new NodeSetter(NodeSetter.MODIFIER);
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(NodeSetter.MEASURE_POLICY);
    public static final NodeSetter SET_LOCAL_MAP = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter SET_KEY_HASH = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter KEY_HASH_APPLIER = new NodeSetter(NodeSetter.NONE);
    public static final NodeConstructor constructor = CONSTRUCTOR, nodeConstructor = CONSTRUCTOR;
    public static final NodeSetter modifier = SET_MODIFIER, setModifier = SET_MODIFIER;
    public static final NodeSetter measurePolicy = SET_MEASURE_POLICY, setMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeSetter locals = SET_LOCAL_MAP, setLocals = SET_LOCAL_MAP;
    public static final NodeSetter keyHash = SET_KEY_HASH, setCompositeKeyHash = SET_KEY_HASH;
    public static final NodeSetter keyHashApplier = KEY_HASH_APPLIER;
}
