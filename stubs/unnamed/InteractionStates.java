// Stand-in for the renamed Compose collectIsFocusedAsState: whether the source reports focus.
package unnamed;

public final class InteractionStates {
    public static ValueHolder collectFocused(Flow source, UiComposer composer, int changed) {
        return new HeldValue(source instanceof InteractionTracker && ((InteractionTracker) source).focused);
    }
}
