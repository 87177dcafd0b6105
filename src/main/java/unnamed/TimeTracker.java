/*
 * Node that forwards time changes to onTimeChanged, firing only when the new value differs from
 * the stored one.
 */
package unnamed;

public final class TimeTracker extends Node implements TimeReceiver {
  public Callback3 onTimeChanged;

  public long timeNanos = 0L;
  
  @Override
  public final boolean isEnabled() {
    return true;
  }
  
  @Override
  public final void setTime(long timeNanos) {
    if (!PackedValue.areEqual(this.timeNanos, timeNanos)) {
      // The callback runs before the field is updated, so it fires again if it throws; a null
      // callback throws here.
      this.onTimeChanged.invoke(new PackedValue(timeNanos));
      this.timeNanos = timeNanos;
    } 
  }
}
