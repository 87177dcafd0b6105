// Stand-in for a box child as the box placement reads it: a measurable with its parent data (a child alignment, or null).
package unnamed;

public interface MeasurableItem extends Measurable {
    default Object getParentData() {
        return null;
    }
}
