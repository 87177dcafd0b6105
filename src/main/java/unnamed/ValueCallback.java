/*
 * Adapts a single-argument callback, with the kind selecting how the incoming value is checked or
 * transformed before it is forwarded to the next callback. Kind 0 forwards a Crockford Base32
 * encoding of a string. Kind 1 forwards a gesture node's handler and returns its Boolean result.
 * Kind 2 obtains a snapshot and records its id among the open snapshots. Kind 3 null-checks a Long
 * and forwards it. The default maps firmware-update progress phases onto overall flash progress
 * fractions.
 */
package unnamed;

import kotlin.Unit;

public final class ValueCallback implements Callback3 {
    public final int kind;
    public final Callback3 next;

    public ValueCallback(int i, Callback3 callback3) {
        this.kind = i;
        this.next = callback3;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Object result = null;
        Callback3 callback3 = this.next;
        switch (i) {
            case 0:
                String str = (String) value;
                str.getClass();
                // Forwards the encoded text rather than the input, and returns Unit whatever the
                // next callback produces.
                callback3.invoke(CrockfordBase32.encode(str));
                result = Unit.INSTANCE;
                break;
            case 1:
                ModifierNode node = (ModifierNode) value;
                if (node instanceof GestureNode) {
                    // Any node that is not a GestureNode goes to ExceptionThrower instead, and in
                    // that path result stays null.
                    Object handled = callback3.invoke(((GestureNode) node).handler);
                    // The handler's answer must be a non-null Boolean; null throws
                    // NullPointerException and any other type throws ClassCastException.
                    handled.getClass();
                    result = (Boolean) handled;
                } else {
                    ExceptionThrower.throwIllegalStateMessage("Node is not a GestureNode instance");
                }
                break;
            case 2:
                SnapshotIdSet invalid = (SnapshotIdSet) value;
                // The snapshot is created outside the lock; only registering its id with the
                // shared open set is guarded.
                Object snapshot = callback3.invoke(invalid);
                // The read-modify-write of the open snapshots happens under the registry lock so that
                // concurrent updates cannot drop an id.
                synchronized (SnapshotRegistry.lock) {
                    SnapshotGlobals.current = SnapshotGlobals.current.add(((Snapshot) snapshot).getId());
                }
                result = (Snapshot) snapshot;
                break;
            case 3:
                Long l = (Long) value;
                l.getClass();
                result = callback3.invoke(l);
                break;
            default:
                DisIapProgress disIapProgress = (DisIapProgress) value;
                Unit unit = Unit.INSTANCE;
                disIapProgress.getClass();
                // Maps update phases onto one progress scale: phases 0 to 2 report writing at
                // 0.25, phase 3 moves from 0.25 toward 0.93, phase 4 reports CRC at 0.96, phase 5
                // reports resetting at 0.99, and phase 6 reports resetting at 1.0. Phase 7
                // forwards nothing but still returns Unit.
                switch (disIapProgress.phase.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        value = new FlashProgress(FlashStep.WRITING, 0.25f);
                        callback3.invoke(value);
                        break;
                    case 3:
                        // The transfer phase fills 0.68 of the scale in proportion to acknowledged
                        // bytes; 512 of 1024 bytes gives 0.5 times 0.68, or 0.34, so the reported
                        // value is 0.59.
                        float fraction = ((float) disIapProgress.acknowledgedOriginalBytes / disIapProgress.totalOriginalBytes) * 0.68f;
                        value = new FlashProgress(FlashStep.WRITING, 0.25f + fraction);
                        callback3.invoke(value);
                        break;
                    case 4:
                        value = new FlashProgress(FlashStep.CRC, 0.96f);
                        callback3.invoke(value);
                        break;
                    case 5:
                        value = new FlashProgress(FlashStep.RESETTING, 0.99f);
                        callback3.invoke(value);
                        break;
                    case 6:
                        value = new FlashProgress(FlashStep.RESETTING, 1.0f);
                        callback3.invoke(value);
                        break;
                    case 7:
                        break;
                    default:
                        // Any unlisted phase goes to ExceptionThrower and returns null without
                        // forwarding anything.
                        ExceptionThrower.throwEmptyStateAlt();
                        return result;
                }
                result = unit;
                break;
        }
        return result;
    }
}
