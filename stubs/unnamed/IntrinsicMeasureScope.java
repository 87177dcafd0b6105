// Stand-in for Compose's IntrinsicMeasureScope.
package unnamed;

public interface IntrinsicMeasureScope {
    default LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }
}
