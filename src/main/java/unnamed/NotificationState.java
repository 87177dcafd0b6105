/*
 * Holds the notify characteristic, its descriptor, a flag choosing indications over notifications,
 * and the handle. It passes the write characteristic, notify characteristic and descriptor on to
 * GattEndpoints.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/** The subscription view of CharacteristicBinding: which characteristic to enable and how. */
public class NotificationState extends GattEndpoints {
    public final CharacteristicHandle handle;
    public final BluetoothGattCharacteristic characteristic;
    public final BluetoothGattDescriptor descriptor;
    public final boolean indication;

    NotificationState(CharacteristicHandle handle, BluetoothGattCharacteristic write, BluetoothGattCharacteristic notify,
            BluetoothGattDescriptor descriptor, boolean indication) {
        super(write, notify, descriptor);
        this.handle = handle;
        // characteristic is the notify characteristic, not the write one.
        this.characteristic = notify;
        this.descriptor = descriptor;
        this.indication = indication;
    }
}
