package unnamed;

/** Steps of connecting to and authenticating with a vehicle, as the link reports them; IDLE and FAILED are the view model's attempt states around them. */
public enum ConnectionState {
    IDLE,
    CONNECTING,
    NEGOTIATING_MTU,
    DISCOVERING_SERVICES,
    ENABLING_NOTIFICATIONS,
    READING_DEVICE_NAME,
    RECEIVED_VEHICLE_DATA,
    PRE_COMM,
    WAITING_FOR_P_KEY,
    AUTHENTICATING,
    ACCEPTED,
    FAILED;
}
