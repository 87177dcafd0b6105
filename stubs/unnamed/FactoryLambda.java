// Stand-in for a renamed lambda class (kind chosen at construction) giving a composition local's default: true for kind 1, else none is present.
package unnamed;

public final class FactoryLambda implements Supplier {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) return Boolean.TRUE;
        throw new IllegalStateException("CompositionLocal not present (default " + kind + ")");
    }
}
