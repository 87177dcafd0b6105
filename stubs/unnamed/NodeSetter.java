// Stand-in for the renamed Compose UI node setters (kind chosen at construction): each writes one property of a UiNode.
package unnamed;

public final class NodeSetter implements Callback4, KeyHashSetter {
    public static final int MODIFIER = 0, MEASURE_POLICY = 1, LOCALS = 2, KEY_HASH = 3, NONE = 4;
    public final int kind;

    public NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        UiNode target = (UiNode) node;
        switch (kind) {
            case MODIFIER: target.modifier = value; break;
            case MEASURE_POLICY: target.measurePolicy = value; break;
            case LOCALS: target.locals = value; break;
            case KEY_HASH: target.keyHash = (Integer) value; break;
            default: break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
