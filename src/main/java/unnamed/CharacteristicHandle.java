package unnamed;

import java.util.Comparator;

/** A UART characteristic candidate; id names its profile (nordic-uart, ninebot-uart, ...). */
public class CharacteristicHandle {
    public final String id;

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

    // "nordic-uart" first, then "ninebot-uart", then the rest: NodeComparator kind 8's order, which
    // GattConnection uses while NodeComparator waits in pending/ for its other roles.
    public static final Comparator<CharacteristicHandle> PREFERENCE = Comparator.comparingInt(
            h -> h.id.equals("nordic-uart") ? 0 : h.id.equals("ninebot-uart") ? 1 : 2);
}
