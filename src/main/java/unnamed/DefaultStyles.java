/*
 * Holds a single shared StyleSpec used as the default style.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final StyleSpec defaultStyle = new StyleSpec(15, 0, StyleDefaults.BASE);
}
