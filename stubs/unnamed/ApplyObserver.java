// Stand-in for a renamed lambda class (kind chosen at construction) registered as a snapshot apply observer.
package unnamed;

public final class ApplyObserver implements Callback4 {
    public final int kind;
    public final Object owner;

    public ApplyObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        return kotlin.Unit.INSTANCE;
    }
}
