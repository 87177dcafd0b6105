// Stand-in for the renamed Compose LayoutDirection as a scroll consumer gets it.
package unnamed;

public enum LayoutDirection implements Direction {
    Ltr,
    Rtl
}
