/*
 * Holds one UART characteristic candidate as final fields: a profile id, plus the service, write
 * and notify UUIDs and the write type its write characteristic needs.
 */
package unnamed;

/** A UART characteristic candidate; id names its profile (nordic-uart, ninebot-uart, ...). */
public class CharacteristicHandle {
    public final String id;

    /**
     * The id-only form leaves every UUID and the write type null.
     */
    public CharacteristicHandle(String id) {
        this(id, null, null, null, null);
    }

    public final String serviceUuid;
    public final String writeUuid;
    public final String notifyUuid;
    public final CharacteristicWriteType writeType;

    public CharacteristicHandle(String id, String serviceUuid, String writeUuid, String notifyUuid, CharacteristicWriteType writeType) {
        this.id = id;
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
        this.writeType = writeType;
    }
}
