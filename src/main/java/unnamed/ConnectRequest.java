package unnamed;

import java.util.ArrayList;

/** The server BLE profile as the link uses it: scan rules, MTU, timeouts and UART candidates. */
public class ConnectRequest {
    public final BleScanRules scanRules;
    public final int mtu;
    public final BleTimeouts timeouts;
    /** UART candidates, tried in NodeComparator(8) order. */
    public final ArrayList<CharacteristicHandle> candidates;

    public ConnectRequest(BleScanRules scanRules, int mtu, BleTimeouts timeouts, ArrayList<CharacteristicHandle> candidates) {
        this.scanRules = scanRules;
        this.mtu = mtu;
        this.timeouts = timeouts;
        this.candidates = candidates;
    }
}
