// Stand-in for the renamed default factory of the motion-scheme local: the standard tween for every motion key.
package unnamed;

public final class SpecFactory implements Supplier {
    public final int kind;

    public SpecFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new EasingSpec();
    }
}
