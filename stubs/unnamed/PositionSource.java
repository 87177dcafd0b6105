// Stand-in for a renamed Compose position provider: where a laid-out element sits, as a packed Offset.
package unnamed;

public interface PositionSource {
    long positionOf(LayoutHandle handle);
}
