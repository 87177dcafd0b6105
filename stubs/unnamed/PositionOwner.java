// Stand-in for the layout whose placement block centres its content (a box and its content alignment).
package unnamed;

public class PositionOwner {
    public Object alignment;
}
