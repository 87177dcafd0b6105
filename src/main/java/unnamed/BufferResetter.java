/*
 * Slot operation that rewinds a SlotBuffer's cursors to the start after flushing it, and refuses
 * to run while an insert is in progress.
 */
package unnamed;

public final class BufferResetter extends SlotOperation {
  public static final BufferResetter DEFAULT = new BufferResetter(0, 0, 3);
  
  @Override
  public final void reset(OperationContext start, NodeApplier applier, SlotBuffer slots, Chain lifecycleManager, ErrorContext errorContext) {
    if (slots.insertCount != 0)
      ErrorLogger.raise("Cannot reset when inserting"); 
    slots.flush();
    slots.currentGroup = 0;
    // The group end is the capacity minus the gap, e.g. a capacity of 32 with a gap of 12 gives
    // 20.
    slots.currentGroupEnd = slots.capacity() - slots.gapLength;
    slots.currentSlot = 0;
    slots.currentSlotEnd = 0;
    slots.nodeCount = 0;
  }
  
  public BufferResetter(int ints, int objects, int flags) {
    super(ints, objects, flags);
  }
}
