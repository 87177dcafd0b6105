// Stand-in for a renamed accessibility helper (androidx.core AccessibilityNodeInfoCompat); here the names of actions.
package unnamed;

public final class AccessibilityNode {
    static final String[] BIT_ACTIONS = {"ACTION_FOCUS", "ACTION_CLEAR_FOCUS", "ACTION_SELECT", "ACTION_CLEAR_SELECTION",
            "ACTION_CLICK", "ACTION_LONG_CLICK", "ACTION_ACCESSIBILITY_FOCUS", "ACTION_CLEAR_ACCESSIBILITY_FOCUS",
            "ACTION_NEXT_AT_MOVEMENT_GRANULARITY", "ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY", "ACTION_NEXT_HTML_ELEMENT",
            "ACTION_PREVIOUS_HTML_ELEMENT", "ACTION_SCROLL_FORWARD", "ACTION_SCROLL_BACKWARD", "ACTION_COPY", "ACTION_PASTE",
            "ACTION_CUT", "ACTION_SET_SELECTION", "ACTION_EXPAND", "ACTION_COLLAPSE", "ACTION_DISMISS", "ACTION_SET_TEXT"};

    /** The action's constant name, or ACTION_UNKNOWN. */
    public static String actionSymbolicName(int actionId) {
        if (Integer.bitCount(actionId) == 1 && Integer.numberOfTrailingZeros(actionId) < BIT_ACTIONS.length) {
            return BIT_ACTIONS[Integer.numberOfTrailingZeros(actionId)];
        }
        return switch (actionId) {
            case android.R.id.accessibilityActionShowOnScreen -> "ACTION_SHOW_ON_SCREEN";
            case android.R.id.accessibilityActionScrollToPosition -> "ACTION_SCROLL_TO_POSITION";
            case android.R.id.accessibilityActionScrollUp -> "ACTION_SCROLL_UP";
            case android.R.id.accessibilityActionScrollLeft -> "ACTION_SCROLL_LEFT";
            case android.R.id.accessibilityActionScrollDown -> "ACTION_SCROLL_DOWN";
            case android.R.id.accessibilityActionScrollRight -> "ACTION_SCROLL_RIGHT";
            case android.R.id.accessibilityActionPageUp -> "ACTION_PAGE_UP";
            case android.R.id.accessibilityActionPageDown -> "ACTION_PAGE_DOWN";
            case android.R.id.accessibilityActionPageLeft -> "ACTION_PAGE_LEFT";
            case android.R.id.accessibilityActionPageRight -> "ACTION_PAGE_RIGHT";
            case android.R.id.accessibilityActionContextClick -> "ACTION_CONTEXT_CLICK";
            case android.R.id.accessibilityActionSetProgress -> "ACTION_SET_PROGRESS";
            case android.R.id.accessibilityActionMoveWindow -> "ACTION_MOVE_WINDOW";
            case android.R.id.accessibilityActionShowTooltip -> "ACTION_SHOW_TOOLTIP";
            case android.R.id.accessibilityActionHideTooltip -> "ACTION_HIDE_TOOLTIP";
            case android.R.id.accessibilityActionPressAndHold -> "ACTION_PRESS_AND_HOLD";
            case android.R.id.accessibilityActionImeEnter -> "ACTION_IME_ENTER";
            case android.R.id.accessibilityActionDragStart -> "ACTION_DRAG_START";
            case android.R.id.accessibilityActionDragDrop -> "ACTION_DRAG_DROP";
            case android.R.id.accessibilityActionDragCancel -> "ACTION_DRAG_CANCEL";
            case android.R.id.accessibilityActionShowTextSuggestions -> "ACTION_SHOW_TEXT_SUGGESTIONS";
            case android.R.id.accessibilityActionScrollInDirection -> "ACTION_SCROLL_IN_DIRECTION";
            default -> "ACTION_UNKNOWN";
        };
    }
}
