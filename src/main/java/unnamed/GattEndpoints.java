package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/** The endpoints a bound UART candidate uses (the callback forwarder's view of CharacteristicBinding). */
public class GattEndpoints {
    public final BluetoothGattCharacteristic writeCharacteristic;
    public final BluetoothGattCharacteristic notifyCharacteristic;
    public final BluetoothGattDescriptor notifyDescriptor;

    GattEndpoints(BluetoothGattCharacteristic write, BluetoothGattCharacteristic notify, BluetoothGattDescriptor descriptor) {
        this.writeCharacteristic = write;
        this.notifyCharacteristic = notify;
        this.notifyDescriptor = descriptor;
    }
}
