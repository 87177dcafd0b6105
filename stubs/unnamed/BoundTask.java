// Stand-in for a renamed lambda class (kind chosen at construction) bound to its owner and a source.
package unnamed;

public final class BoundTask implements g70 {
    public final int kind;
    public final Object owner;
    public final Object source;

    public BoundTask(int kind, Object owner, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public Object a() {
        return source;
    }
}
