// Stand-in for the empty Compose Modifier (the Modifier companion): no elements.
package unnamed;

import java.util.List;

public final class EmptyModifier implements wn0 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public ShadowStyle then(ShadowStyle other) {
        return other;
    }

    @Override
    public void collect(List out) {
    }
}
