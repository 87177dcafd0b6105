// Stand-in for the renamed state of a text input node: value, layout, processor, change callback, density, direction, local.
package unnamed;

public class TextInputState {
    public TextValue value;
    public LayoutTracker tracker;
    public EditProcessor processor;
    public Callback3 onChange;
    public Object density;
    public Object layoutDirection;
    public LocalValue localValue;
}
