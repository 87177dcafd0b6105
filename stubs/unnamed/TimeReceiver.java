// Stand-in: the renamed modifier-node interface of a node that is handed a time value while enabled.
package unnamed;

public interface TimeReceiver {
    boolean isEnabled();

    void setTime(long timeNanos);
}
