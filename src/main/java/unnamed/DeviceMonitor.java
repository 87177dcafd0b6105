package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Build;

/** Merged class; kind 0 is the scanner role: it hands out the adapter's LE scanner. */
public final class DeviceMonitor {
    public final Context context;
    public final int kind;

    public DeviceMonitor(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    /** The LE scanner, after the BLUETOOTH_SCAN check (code 4); code 7 when Bluetooth is off or absent. */
    public BluetoothLeScanner leScanner() {
        if (Build.VERSION.SDK_INT >= 31 && context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != 0) {
            throw new BleException(4);
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) throw new BleException("Bluetooth is off", 7);
        return scanner;
    }
}
