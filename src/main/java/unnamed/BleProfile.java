package unnamed;

import java.util.ArrayList;

/** The BLE profile the firmware server hands out (fetchBleProfile); the link reads it as a ConnectRequest. */
public class BleProfile extends ConnectRequest {
    public BleProfile(BleScanRules scanRules, int mtu, BleTimeouts timeouts, ArrayList<CharacteristicHandle> candidates) {
        super(scanRules, mtu, timeouts, candidates);
    }
}
