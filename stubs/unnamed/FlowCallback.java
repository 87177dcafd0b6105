// Stand-in for a renamed lambda class (kind chosen at construction) handed out as a read observer.
package unnamed;

public final class FlowCallback implements Callback3 {
    public final int kind;
    public final Object owner;

    public FlowCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
