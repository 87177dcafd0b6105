// Stand-in for the renamed Compose TextFieldScrollerPosition: the scroll offset of a text field, kept so the cursor stays visible.
package unnamed;

public final class ScrollerPosition {
    public final FloatHolderValue offsetState = new FloatHolderValue();
    public float maximum;

    /** Scrolls just enough that the cursor rect lies inside a container of containerSize. */
    public void update(Orientation orientation, Bounds cursorRect, int containerSize, int textSize) {
        float difference = textSize - containerSize;
        maximum = difference;
        float start = orientation == Orientation.Vertical ? cursorRect.y : cursorRect.x;
        float end = start + (orientation == Orientation.Vertical ? cursorRect.height : cursorRect.width);
        float offset = offsetState.value;
        if (end > offset + containerSize) offset = end - containerSize;
        else if (start < offset) offset = start;
        offsetState.value = Math.max(0f, Math.min(offset, Math.max(0f, difference)));
    }
}
