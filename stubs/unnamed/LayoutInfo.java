// Stand-in for a renamed layout node as a text input reads it: density, layout direction, and the locals it composes with.
package unnamed;

public class LayoutInfo {
    public Object density;
    public Object layoutDirection;
    public final java.util.HashMap<Object, Object> locals = new java.util.HashMap<>();
}
