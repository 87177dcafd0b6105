/*
 * Derives one action code from a platform MotionEvent, or from pointer changes when no event
 * exists, and snapshots the event's classification, button state and meta state. The constructor
 * does all the work once: it reads the event through getEvent, maps the masked action and
 * classification to actionType, and scans entries only when getEvent returns null. Only actionType
 * stays mutable after construction.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class TouchEventState {
    public final List entries;
    public final WrapKeySpec eventSource;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public int actionType;

    public TouchEventState(List entries, WrapKeySpec eventSource) {
        this.entries = entries;
        this.eventSource = eventSource;
        // Each snapshot re-reads the event, so a null eventSource gives 0 for all three.
        this.classification = getEvent() != null ? getEvent().getClassification() : 0;
        this.buttonState = getEvent() != null ? getEvent().getButtonState() : 0;
        this.metaState = getEvent() != null ? getEvent().getMetaState() : 0;
        this.actionType = 0;
        MotionEvent event = getEvent();
        if (event != null) {
            // Classifications 3 and 5 each select their own code variant; any other classification
            // takes the plain code.
            boolean isPenEvent = event.getClassification() == 3;
            boolean isErrorEvent = event.getClassification() == 5;
            int actionType = event.getActionMasked();
            // ACTION_DOWN (0) maps to 1, or to 10 or 7 for classifications 3 or 5.
            if (actionType == 0) {
                if (isPenEvent) {
                    this.actionType = 10;
                } else if (isErrorEvent) {
                    this.actionType = 7;
                } else {
                    this.actionType = 1;
                }
            } else if (actionType == 1) {
                if (isPenEvent) {
                    this.actionType = 12;
                } else if (isErrorEvent) {
                    this.actionType = 9;
                } else {
                    this.actionType = 2;
                }
            } else if (actionType == 7 || actionType == 2) {
                if (isPenEvent) {
                    this.actionType = 11;
                } else if (isErrorEvent) {
                    this.actionType = 8;
                } else {
                    this.actionType = 3;
                }
            } else {
                // Pointer down and up (5, 6) reuse the down and up codes except that
                // classification 5 gives 8 for both; masks 8, 9 and 10 map to 6, 4 and 5 whatever
                // the classification, and unlisted masks such as 3 leave actionType at 0.
                switch (actionType) {
                    case 5:
                        if (isPenEvent) {
                            this.actionType = 10;
                        } else if (isErrorEvent) {
                            this.actionType = 8;
                        } else {
                            this.actionType = 1;
                        }
                        break;
                    case 6:
                        if (isPenEvent) {
                            this.actionType = 12;
                        } else if (isErrorEvent) {
                            this.actionType = 8;
                        } else {
                            this.actionType = 2;
                        }
                        break;
                    case 8:
                        this.actionType = 6;
                        break;
                    case 9:
                        this.actionType = 4;
                        break;
                    case 10:
                        this.actionType = 5;
                        break;
                }
            }
        } else {
            // Without a platform event, derive the action from the pointer changes
            for (Object item : entries) {
                // The first change that went up or down decides, e.g. [move, up, down] gives 2; an
                // empty list or one with neither leaves 0, which then becomes 3.
                PointerChange e = (PointerChange) item;
                if (MiscUtils.changedToUp(e)) {
                    this.actionType = 2;
                    break;
                } else if (MiscUtils.changedToDown(e)) {
                    this.actionType = 1;
                    break;
                }
            }
            if (this.actionType == 0) {
                this.actionType = 3;
            }
        }
    }

    public final MotionEvent getEvent() {
        // Returns null when eventSource is null; otherwise casts the value wrapped inside
        // eventSource.value to MotionEvent.
        return (eventSource != null) ? (MotionEvent) ((WrapKeySpec) eventSource.value).value : null;
    }
}
