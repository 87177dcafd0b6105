// Stand-in: a panel's surface style: its colour and shape.
package unnamed;

public class PanelStyle {
    public long color;
    public Object shape;
}
