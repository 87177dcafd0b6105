// Stand-in for Compose's LayoutModifierNode: measures the wrapped layout and places it.
package unnamed;

public interface LayoutModifier {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
