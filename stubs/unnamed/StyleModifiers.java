// Stand-in for renamed Compose draw modifier factories, one member per method.
package unnamed;

public final class StyleModifiers {
    public static ShadowStyle drawWith(ShadowStyle modifier, ShapeFill fill) {
        return modifier.then(new DrawWithStyle(fill));
    }
}
