package unnamed;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/** One running LE scan: the scanner and callback to stop it with (once), and what to run when it ends. */
public final class ScanSession {
    public final BluetoothLeScanner scanner;
    public final ScanCallback callback;
    public final Function1<Object, ?> onStopped;
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    public ScanSession(BluetoothLeScanner scanner, ScanCallback callback, Function1<Object, ?> onStopped) {
        this.scanner = scanner;
        this.callback = callback;
        this.onStopped = onStopped;
    }
}
