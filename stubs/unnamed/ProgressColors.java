// Stand-in: a Material progress indicator's colours (the indicator's colour; unspecified: the host's).
package unnamed;

public class ProgressColors {
    public long color = UiLeaf.UNSPECIFIED;
}
