// Stand-in for the renamed Compose CombinedModifier: outer, then inner.
package unnamed;

public final class ShadowChain implements ShadowStyle {
    public final ShadowStyle outer;
    public final ShadowStyle inner;

    public ShadowChain(ShadowStyle outer, ShadowStyle inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collect(java.util.List out) {
        outer.collect(out);
        inner.collect(out);
    }
}
