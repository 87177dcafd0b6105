// Stand-in: Compose animation's duration-based vectorized spec (position = duration ms, depth = delay ms).
package unnamed;

public interface PositionTracker {
    int getDepth();

    int getPosition();

    Node2 nodeAt(long time, Node2 initial, Node2 target, Node2 initialVelocity);

    Node2 nodeDeltaAt(long time, Node2 initial, Node2 target, Node2 initialVelocity);
}
