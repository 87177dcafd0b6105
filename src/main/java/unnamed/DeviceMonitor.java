package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Build;

/**
 * Merged class; kind 0 is the scanner role: it hands out the adapter's LE scanner. Kind 1 watches
 * notification access for the flash notification; kind 2 reports the network environment
 * (DeviceMonitors.kt, emitEvents).
 */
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

    /** The flash notification's channel (the foreground service posts on it). */
    public static final String CHANNEL_ID = "firmware_flash";

    /** Kind 1: whether the flash notification can be shown, or what blocks it. */
    public NotificationAccessState currentState() {
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            return NotificationAccessState.RUNTIME_PERMISSION_REQUIRED;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (!manager.areNotificationsEnabled()) {
            return NotificationAccessState.APP_NOTIFICATIONS_DISABLED;
        }
        NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
        if (channel == null || channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return NotificationAccessState.CHANNEL_DISABLED;
        }
        return NotificationAccessState.READY;
    }
}
