// Stand-in for the renamed Compose LayoutDirection.
package unnamed;

public enum LayoutDirectionKind {
    Ltr,
    Rtl
}
