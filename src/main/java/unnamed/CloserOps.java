package unnamed;

/** Closes a GATT session (disconnect, close, wipe), as BleConnection.disconnect calls it. */
public final class CloserOps {
    public static void closeGatt(GattConnection session) {
        session.close();
    }
}
