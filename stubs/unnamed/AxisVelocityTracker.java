// Stand-in for Compose's VelocityTracker1D: data points of one axis over time.
package unnamed;

public final class AxisVelocityTracker {
    public final java.util.ArrayList<float[]> points = new java.util.ArrayList<>();

    public void addDataPoint(float value, long timeMillis) {
        points.add(new float[] {value, timeMillis});
    }
}
