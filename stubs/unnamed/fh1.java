// Stand-in: the focus properties of a node that is not attached (b).
package unnamed;

public final class fh1 {
    public static final FocusProperties b = new FocusProperties();
}
