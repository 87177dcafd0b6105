/*
 * Single-argument callback whose mode picks one of three jobs over first, second and index. Mode 0
 * drops observation records that no longer carry the current index from a composition. Mode 1
 * places a child offset by the clamped scroll value. Any other mode, which the three-argument
 * constructor always sets, updates a scroller position from the cursor rectangle and places the
 * child by that offset.
 */
package unnamed;

import kotlin.Unit;

public final class PairedTask implements Callback3 {
    public final Object first;
    public final int mode;
    public final Object second;
    public final int index;

    public PairedTask(VerticalScrollModifier scrollModifier, PlaceableItem layoutResult, int i) {
        this.mode = 2;
        this.first = scrollModifier;
        this.second = layoutResult;
        this.index = i;
    }

    public PairedTask(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.first = obj;
        this.index = i;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                NodeHolder nodeHolder = (NodeHolder) first;
                IntValueMap tokens = (IntValueMap) second;
                ControlledTarget target = (ControlledTarget) obj;
                // Nothing is removed unless the holder's depth equals index, the map is the
                // holder's own measurer and the target is a TrackedComposition.
                if (nodeHolder.depth == i2 && Equality.areEqual(tokens, nodeHolder.measurer) && (target instanceof TrackedComposition)) {
                    long[] metadata = tokens.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long j = metadata[group];
                            // Only groups holding at least one occupied slot are scanned
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Earlier groups scan 8 slots and the last group scans 7. For
                                // group equal to lastGroup, ~0 is -1 and -1 >>> 31 is 1; earlier
                                // groups give a non-negative value and 0. With metadata of length
                                // 3, group 0 scans 8 slots, group 1 scans 7, and the loop then
                                // stops.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 marks an occupied slot; j is
                                    // shifted right by 8 after each slot to bring the next byte
                                    // down.
                                    if ((255 & j) < 128) {
                                        int slotIndex = (group << 3) + slot;
                                        Object key = tokens.keys[slotIndex];
                                        // Entries recorded with a value other than index are stale
                                        // and are dropped from the composition's observations.
                                        boolean stale = tokens.values[slotIndex] != i2;
                                        if (stale) {
                                            TrackedComposition composition = (TrackedComposition) target;
                                            ScopeMultiMap observations = composition.observations;
                                            RuntimeHelpers.removeFromScopeMap(observations, key, nodeHolder);
                                            // A derived value that no scope still observes also
                                            // leaves derivedStates, and it is removed from the
                                            // holder's placer map when that map is non-null.
                                            if (key instanceof DerivedValue) {
                                                DerivedValue derived = (DerivedValue) key;
                                                if (!observations.contains(derived)) {
                                                    RuntimeHelpers.removeKeyFromScopeMap(composition.derivedStates, derived);
                                                }
                                                ScopeMultiMap dependencies = nodeHolder.placer;
                                                if (dependencies != null) {
                                                    dependencies.removeKey(key);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            tokens.removeValueAt(slotIndex);
                                        }
                                    }
                                    j >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                return unit;
            case 1:
                ScrollNode beyondBoundsInfo = (ScrollNode) first;
                PlaceableItem textLayoutResult = (PlaceableItem) second;
                PlacementContext measureScope = (PlacementContext) obj;
                int scrollValue = beyondBoundsInfo.scrollState.value.intValue();
                if (scrollValue < 0) {
                    scrollValue = 0;
                }
                // The offset is minus the scroll value clamped to 0..index: a scroll of 300 with
                // index 200 gives -200, and a scroll of -5 gives 0.
                int offset = -(i2 <= scrollValue ? i2 : scrollValue);
                boolean vertical = beyondBoundsInfo.isVertical;
                int x = vertical ? 0 : offset;
                int y = vertical ? offset : 0;
                // The flag is raised only for this placement and lowered again afterwards.
                measureScope.frameOfReferencePlacement = true;
                PlacementContext.placeRelative(measureScope, textLayoutResult, x, y);
                measureScope.frameOfReferencePlacement = false;
                return unit;
            default:
                VerticalScrollModifier scrollModifier = (VerticalScrollModifier) first;
                PlaceableItem textLayoutResult2 = (PlaceableItem) second;
                PlacementContext measureScope2 = (PlacementContext) obj;
                int cursorOffset = scrollModifier.cursorOffset;
                ScrollerPosition scrollerPosition = scrollModifier.scrollerPosition;
                MappedText transformedText = scrollModifier.transformedText;
                LayoutResultProxy proxy = (LayoutResultProxy) scrollModifier.layoutResultProvider.get();
                Bounds cursorRect = CursorGeometry.cursorRectInScroller(measureScope2, cursorOffset, transformedText, proxy != null ? proxy.layoutResult : null, false, textLayoutResult2.width);
                // The position is updated from the cursor rectangle, index and child height before
                // its offset is read for placement.
                scrollerPosition.update(Orientation.Vertical, cursorRect, i2, textLayoutResult2.height);
                PlacementContext.place(measureScope2, textLayoutResult2, 0, Math.round(-scrollerPosition.offsetState.floatValue()));
                return unit;
        }
    }
}
