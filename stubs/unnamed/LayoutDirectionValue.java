// Stand-in for the renamed Compose LayoutDirection (Ltr, Rtl); nh0 is its other name.
package unnamed;

public class LayoutDirectionValue {
    public static final LayoutDirectionValue Ltr = new nh0(0);
    public static final LayoutDirectionValue Rtl = new nh0(1);
    public final int ordinal;

    public LayoutDirectionValue(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return ordinal == 0 ? "Ltr" : "Rtl";
    }
}
