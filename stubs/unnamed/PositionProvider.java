// Stand-in: the renamed Compose PopupPositionProvider: anchor bounds, window size, direction, popup size to a packed position.
package unnamed;

public interface PositionProvider {
    long interpolate(Density2 anchorBounds, long windowSize, LayoutDirection direction, long popupSize);
}
