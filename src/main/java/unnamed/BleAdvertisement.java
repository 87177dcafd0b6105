/*
 * Immutable record of one BLE advertisement (opaque id, name and RSSI) whose equality and hash
 * cover all three fields.
 */
package unnamed;

public final class BleAdvertisement {
    public final String opaqueId;
    public final String name;
    public final int rssi;

    /**
     * The parameter order differs from the field order: rssi comes first, before the two strings.
     */
    public BleAdvertisement(int rssi, String opaqueId, String name) {
        this.opaqueId = opaqueId;
        this.name = name;
        this.rssi = rssi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BleAdvertisement)) {
            return false;
        } else {
            BleAdvertisement that = (BleAdvertisement) other;
            if (!this.opaqueId.equals(that.opaqueId)) {
                return false;
            } else if (!this.name.equals(that.name)) {
                return false;
            } else {
                return this.rssi == that.rssi;
            }
        }
    }

    @Override
    public final int hashCode() {
        // opaqueId and name are folded through HashCombiner with multiplier 31, and the hash of
        // rssi is added last; both strings must be non-null or hashing fails.
        int result = HashCombiner.combineString(this.opaqueId.hashCode() * 31, 31, this.name);
        return Integer.hashCode(this.rssi) + result;
    }

    @Override
    public final String toString() {
        return "BleAdvertisement(opaqueId=" + this.opaqueId + ", name=" + this.name + ", rssi=" + this.rssi + ")";
    }
}
