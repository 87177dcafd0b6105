/*
 * Immutable value holding one pointer's data within an input event: id, uptime, positions, press
 * state, pressure, pointer type, hover flag, historical samples and scroll/scale/pan gesture
 * values. equals compares all thirteen fields, hashCode folds all of them, and toString prints
 * each through its type's formatter.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    /**
     * Must be non-null: equals and hashCode call methods on it directly. Lists compare element by
     * element, in order.
     */
    public final ArrayList historical;
    public final long originalEventPosition;
    public final long panGestureOffset;
    public final long pointerId;
    /**
     * positionOnScreen, position, scrollDelta, panGestureOffset and originalEventPosition are
     * compared and printed through OffsetUtils helpers, not as plain numbers.
     */
    public final long position;
    public final long positionOnScreen;
    public final float pressure;
    public final float scaleGestureFactor;
    public final long scrollDelta;
    /**
     * Printed through PointerTypes.describe rather than as a raw int.
     */
    public final int type;
    public final long uptime;
    public final boolean down;
    public final boolean activeHover;

    public PointerInputEventData(long pointerId, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.pointerId = pointerId;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // pointerId goes through PointerIdUtils.idEquals, and the offsets through offsetEquals.
        if (PointerIdUtils.idEquals(this.pointerId, pointerInputEventData.pointerId) && this.uptime == pointerInputEventData.uptime && OffsetUtils.offsetEquals(this.positionOnScreen, pointerInputEventData.positionOnScreen) && OffsetUtils.offsetEquals(this.position, pointerInputEventData.position) && this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && OffsetUtils.offsetEquals(this.scrollDelta, pointerInputEventData.scrollDelta) && Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) == 0 && OffsetUtils.offsetEquals(this.panGestureOffset, pointerInputEventData.panGestureOffset) && OffsetUtils.offsetEquals(this.originalEventPosition, pointerInputEventData.originalEventPosition)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from pointerId's hash times 31 and folds in each field in declaration order
        // through HashUtils mixers with multiplier 31. originalEventPosition's hash is added last.
        // Changing the order of these calls changes every hash value.
        return Long.hashCode(this.originalEventPosition) + HashUtils.mixLong(this.panGestureOffset, HashUtils.mixFloat(this.scaleGestureFactor, HashUtils.mixLong(this.scrollDelta, (this.historical.hashCode() + HashUtils.mixBoolean(HashUtils.mixInt(this.type, HashUtils.mixFloat(this.pressure, HashUtils.mixBoolean(HashUtils.mixLong(this.position, HashUtils.mixLong(this.positionOnScreen, HashUtils.mixLong(this.uptime, Long.hashCode(this.pointerId) * 31, 31), 31), 31), 31, this.down), 31), 31), 31, this.activeHover)) * 31, 31), 31), 31);
    }

    public final String toString() {
        long id = this.pointerId;
        // The id, offsets and type are formatted by their helper utilities; the other fields use
        // default string conversion.
        String str = "PointerInputEventData(id=" + PointerIdUtils.idToString(id) + ", uptime=" + this.uptime + ", positionOnScreen=" + OffsetUtils.offsetToString(this.positionOnScreen) + ", position=" + OffsetUtils.offsetToString(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + PointerTypes.describe(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + OffsetUtils.offsetToString(this.scrollDelta) + ", scaleGestureFactor=" + this.scaleGestureFactor + ", panGestureOffset=" + OffsetUtils.offsetToString(this.panGestureOffset) + ", originalEventPosition=" + OffsetUtils.offsetToString(this.originalEventPosition) + ")";
        return str;
    }
}
