// Stand-in for a renamed gesture state: its pointer samples and velocity.
package unnamed;

public class GestureTracker {
    public final java.util.ArrayList<PointerSample> samples = new java.util.ArrayList<>();
    public final PlanarVelocityTracker velocity = new PlanarVelocityTracker();

    public static PointerSample latestSample(java.util.List<PointerSample> samples) {
        return samples.isEmpty() ? null : samples.get(samples.size() - 1);
    }
}
