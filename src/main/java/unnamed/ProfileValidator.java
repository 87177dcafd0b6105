/*
 * Rejects a connect request with IllegalArgumentException on the first rule it breaks; it returns
 * nothing and changes nothing.
 */
package unnamed;

import java.util.UUID;

/** Checks a BLE profile before a connect; throws IllegalArgumentException when it is unusable. */
public final class ProfileValidator {
    public static void validate(ConnectRequest request, long maxStepMs) {
        BleTimeouts t = request.timeouts;
        // The inclusive range is 23 to 517, so 23 passes and 518 fails.
        if (request.mtu < 23 || request.mtu > 517) throw new IllegalArgumentException("MTU out of range");
        if (t.connectMs <= 0 || t.negotiationMs <= 0 || t.notificationMs <= 0 || t.writeMs <= 0
                || t.responseMs <= 0 || t.pKeyMs <= 0) {
            throw new IllegalArgumentException("BLE timeouts must be positive");
        }
        // Only the negotiation and write steps are capped by maxStepMs; the other timeouts only
        // need to be positive.
        if (t.negotiationMs > maxStepMs || t.writeMs > maxStepMs) throw new IllegalArgumentException("BLE step timeout too long");
        if (request.candidates.isEmpty()) throw new IllegalArgumentException("No UART candidate");
        for (CharacteristicHandle h : request.candidates) {
            // UUID.fromString throws IllegalArgumentException on a malformed string, so a bad UUID
            // fails like the other checks. The parsed values are discarded.
            UUID.fromString(h.serviceUuid);
            UUID.fromString(h.writeUuid);
            UUID.fromString(h.notifyUuid);
        }
    }
}
