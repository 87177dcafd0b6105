// Stand-in: a layout modifier element placing its content by a state's value; the host lays it out as its box.
package unnamed;

public final class LayoutElement implements ShadowStyle {
    public final StateValueReference value;
    public final ElementOptions options;
    public final VerticalAlign align;

    public LayoutElement(StateValueReference value, ElementOptions options, VerticalAlign align, int flags) {
        this.value = value;
        this.options = options;
        this.align = align;
    }
}
