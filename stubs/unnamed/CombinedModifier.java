// Stand-in for the Compose modifier chain as the modifier factories build it (typed ShadowStyle, the most derived alias, so every alias takes it): outer, then inner.
package unnamed;

import java.util.List;
import java.util.Objects;

public final class CombinedModifier implements ShadowStyle {
    public final wn0 outer;
    public final wn0 inner;

    public CombinedModifier(wn0 outer, wn0 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collect(List out) {
        outer.collect(out);
        inner.collect(out);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedModifier && outer.equals(((CombinedModifier) other).outer) && inner.equals(((CombinedModifier) other).inner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(outer, inner);
    }
}
