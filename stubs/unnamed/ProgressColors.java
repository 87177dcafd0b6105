// Stand-in for the colours of a two-state indicator: on and off, packed Compose colours.
package unnamed;

public class ProgressColors {
    public long activeColor = UiLeaf.UNSPECIFIED;
    public long inactiveColor = UiLeaf.UNSPECIFIED;
}
