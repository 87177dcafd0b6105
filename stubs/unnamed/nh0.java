// Stand-in: the layout direction under its obfuscated name (LayoutDirectionValue).
package unnamed;

public final class nh0 extends LayoutDirectionValue {
    public nh0(int ordinal) {
        super(ordinal);
    }
}
