// Stand-in for the renamed Compose LayoutDirection of the draw parameters.
package unnamed;

public enum DrawDirection {
    Ltr,
    Rtl
}
