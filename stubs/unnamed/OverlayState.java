// Stand-in for the renamed Compose Transition as its float states see it: the play time they follow.
package unnamed;

public class OverlayState {
    public long playTimeNanos;
}
