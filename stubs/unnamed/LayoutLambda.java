// Stand-in: a renamed alias of the placement lambda that places nothing (see Alignment).
package unnamed;

public final class LayoutLambda extends Alignment {
    public LayoutLambda(int kind) {
        super(kind);
    }
}
