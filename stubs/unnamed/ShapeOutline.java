// Stand-in: the renamed Compose Outline: the outline a shape gives for a size (here its bounds).
package unnamed;

public abstract class ShapeOutline {
    public abstract BoxValue bounds();
}
