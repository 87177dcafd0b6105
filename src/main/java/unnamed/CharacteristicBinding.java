package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/** The UART candidate GattConnection bound, with its write and notify characteristics and CCCD. */
public final class CharacteristicBinding extends NotificationState {
    public CharacteristicBinding(CharacteristicHandle handle, BluetoothGattCharacteristic write, BluetoothGattCharacteristic notify,
            BluetoothGattDescriptor cccd, boolean indication) {
        super(handle, write, notify, cccd, indication);
    }
}
