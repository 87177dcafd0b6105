package unnamed;

/** The secret fields BleKeyStore holds for a vehicle link; PASSWORD is the 43-character base64url BLE password. */
public enum GattCharacteristic {
    PASSWORD;
}
