package unnamed;

/** The GATT operation a pending slot waits for; each result type answers exactly one. */
public enum GattOperationType {
    CONNECT,
    MTU,
    SERVICES,
    NOTIFICATIONS,
    DEVICE_NAME,
    WRITE;
}
