// Stand-in for a renamed lambda giving the overscroll effect's colour from its spec.
package unnamed;

public final class EffectColorSource {
    public final ScrollEffectSpec spec;

    public EffectColorSource(ScrollEffectSpec spec) {
        this.spec = spec;
    }

    public long color() {
        return spec.color;
    }
}
