/*
 * Turns Android GATT callbacks into calls on one GattConnection. Notifications on the bound notify
 * characteristic go to processBytes, characteristic reads go to onCharacteristicRead, and other
 * events become result objects passed to dispatch. The bound characteristics and descriptor are
 * read from connection.binding while holding connection.lock, and incoming objects are matched to
 * them by reference. A null binding matches nothing, so those events are dropped. Read and changed
 * events each have two overloads: one reads the value from the characteristic, the other receives
 * it as a parameter. A status of 0 is treated as success.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Arrays;

public final class GattCallbackForwarder extends BluetoothGattCallback {
    public final GattConnection connection;

    public GattCallbackForwarder(GattConnection gattConnection) {
        this.connection = gattConnection;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // Each getClass call on a parameter throws NullPointerException for a null argument,
        // acting as a non-null check.
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        GattConnection connection = this.connection;
        BluetoothGattCharacteristic notifyCharacteristic;
        // The notify characteristic is copied out under the lock, so the comparison below uses one
        // consistent binding even if it is being replaced.
        synchronized (connection.lock) {
            GattEndpoints endpoints = connection.binding;
            notifyCharacteristic = endpoints != null ? endpoints.notifyCharacteristic : null;
        }
        if (bluetoothGattCharacteristic == notifyCharacteristic) {
            byte[] value = bluetoothGattCharacteristic.getValue();
            // getValue can return null; an empty array is passed instead so processBytes never
            // receives null.
            if (value == null) {
                value = new byte[0];
            }
            this.connection.processBytes(value);
        }
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        gatt.getClass();
        characteristic.getClass();
        byte[] value = characteristic.getValue();
        if (value == null) {
            value = new byte[0];
        }
        // Unlike the other callbacks, reads are forwarded for any characteristic, and the raw
        // status is passed on rather than turned into a boolean.
        connection.onCharacteristicRead(characteristic, value, status);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        GattConnection connection = this.connection;
        BluetoothGattCharacteristic writeCharacteristic;
        synchronized (connection.lock) {
            GattEndpoints endpoints = connection.binding;
            writeCharacteristic = endpoints != null ? endpoints.writeCharacteristic : null;
        }
        // Writes to any characteristic other than the bound write characteristic produce no
        // result.
        if (bluetoothGattCharacteristic == writeCharacteristic) {
            GattConnection instance = this.connection;
            // Wipes the written payload from memory once the write has completed.
            synchronized (instance.lock) {
                byte[] buffer = instance.buffer;
                Arrays.fill(buffer, 0, buffer.length, (byte) 0);
                // After the old contents are zeroed, the field gets a fresh empty array, so later
                // code sees length 0 rather than a zero-filled array of the old size.
                instance.buffer = new byte[0];
            }
            try {
                // Also clears the characteristic's own value. Any exception here is swallowed so
                // that the write result below is still dispatched.
                bluetoothGattCharacteristic.setValue(new byte[0]);
            } catch (Throwable ignored) {
            }
            this.connection.dispatch(new WriteResult(status == 0));
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        gatt.getClass();
        GattConnection connection = this.connection;
        // newState 0 and 2 are the platform's disconnected and connected states; intermediate
        // states are ignored.
        if (newState == 0) {
            // The disconnect keeps the raw status code, while a connect reduces it to success or
            // failure.
            connection.dispatch(new DisconnectedState(status));
        } else if (newState == 2) {
            connection.dispatch(new ConnectedState(status == 0));
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
        bluetoothGatt.getClass();
        bluetoothGattDescriptor.getClass();
        GattConnection connection = this.connection;
        BluetoothGattDescriptor notifyDescriptor;
        synchronized (connection.lock) {
            GattEndpoints endpoints = connection.binding;
            notifyDescriptor = endpoints != null ? endpoints.notifyDescriptor : null;
        }
        // Only writes to the bound notify descriptor are reported.
        if (bluetoothGattDescriptor == notifyDescriptor) {
            this.connection.dispatch(new NotificationsResult(status == 0));
        }
    }

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        gatt.getClass();
        // The MTU value is dispatched even when the status reports failure.
        this.connection.dispatch(new MtuResult(mtu, status == 0));
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        gatt.getClass();
        this.connection.dispatch(new ServicesDiscovered(status == 0));
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value, int status) {
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        value.getClass();
        this.connection.onCharacteristicRead(bluetoothGattCharacteristic, value, status);
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value) {
        bluetoothGatt.getClass();
        bluetoothGattCharacteristic.getClass();
        value.getClass();
        GattConnection connection = this.connection;
        BluetoothGattCharacteristic notifyCharacteristic;
        synchronized (connection.lock) {
            GattEndpoints endpoints = connection.binding;
            notifyCharacteristic = endpoints != null ? endpoints.notifyCharacteristic : null;
        }
        if (bluetoothGattCharacteristic == notifyCharacteristic) {
            this.connection.processBytes(value);
        }
    }
}
