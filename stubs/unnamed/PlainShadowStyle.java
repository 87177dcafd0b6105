// Stand-in for the renamed empty Compose Modifier.
package unnamed;

public final class PlainShadowStyle implements ShadowStyle {
    public static final PlainShadowStyle instance = new PlainShadowStyle();

    @Override
    public void collect(java.util.List out) {
    }
}
