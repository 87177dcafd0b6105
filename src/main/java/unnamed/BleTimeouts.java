package unnamed;

/** Per-step BLE timeouts of the server profile, in milliseconds. */
public final class BleTimeouts {
    public final long connectMs;
    public final long negotiationMs;
    public final long notificationMs;
    public final long writeMs;
    /** Wait for a vehicle reply to PRE_COMM and AUTH. */
    public final long responseMs;
    /** Wait for the SET_PWD reply, which the vehicle sends once its P key is pressed. */
    public final long pKeyMs;

    public BleTimeouts(long connectMs, long negotiationMs, long notificationMs, long writeMs, long responseMs, long pKeyMs) {
        this.connectMs = connectMs;
        this.negotiationMs = negotiationMs;
        this.notificationMs = notificationMs;
        this.writeMs = writeMs;
        this.responseMs = responseMs;
        this.pKeyMs = pKeyMs;
    }
}
