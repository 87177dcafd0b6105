// Stand-in for Compose's VelocityTracker: one tracker per axis.
package unnamed;

public final class PlanarVelocityTracker {
    public final Object xTracker = new AxisVelocityTracker();
    public final Object yTracker = new AxisVelocityTracker();
}
