// Stand-in for the measure scope as the wrap-content placement reads it: its layout direction.
package unnamed;

public interface MeasureContext {
    LayoutDirectionValue getLayoutDirection();
}
