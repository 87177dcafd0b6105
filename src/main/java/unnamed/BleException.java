package unnamed;

/**
 * BLE link failure. Codes: 1 connect already started, 2 link closed, 4 permission missing,
 * 6 operation reported a failed status, 7 the platform refused to start an operation,
 * 10 no usable characteristic.
 */
public final class BleException extends RuntimeException {
    public final int code;

    public BleException(int code) {
        this("BLE error " + code, code);
    }

    public BleException(String message, int code) {
        super(message);
        this.code = code;
    }

    public BleException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }
}
