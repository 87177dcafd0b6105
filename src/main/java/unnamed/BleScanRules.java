/*
 * Immutable set of BLE scan filters: an advertised-name regex, a scan duration, a minimum RSSI,
 * allowed manufacturer ids and manufacturer data prefixes. equals compares all five in turn and
 * stops at the first difference, and hashCode mixes all five with multiplier 31. hashLazy holds a
 * value that a SwitchTask computes on demand from this instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class BleScanRules {
    public final String advertisedNameRegex;
    public final long scanDurationMillis;
    public final int minimumRssiDbm;
    public final Set manufacturerIds;
    public final ArrayList manufacturerDataPrefixes;
    /**
     * hashLazy plays no part in equals or hashCode.
     */
    public final LazyValue hashLazy;

    public BleScanRules(String advertisedNameRegex, long scanDurationMillis, int minimumRssiDbm, Set manufacturerIds, ArrayList manufacturerDataPrefixes) {
        this.advertisedNameRegex = advertisedNameRegex;
        this.scanDurationMillis = scanDurationMillis;
        this.minimumRssiDbm = minimumRssiDbm;
        this.manufacturerIds = manufacturerIds;
        this.manufacturerDataPrefixes = manufacturerDataPrefixes;
        // Every other field is already assigned when the task captures this, so the task sees them
        // filled in. The lazy value is built in publication mode.
        this.hashLazy = StdlibUtils.lazyOf(LazyMode.PUBLICATION, new SwitchTask(3, this));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BleScanRules)) {
            return false;
        } else {
            BleScanRules that = (BleScanRules) other;
            if (!this.advertisedNameRegex.equals(that.advertisedNameRegex)) {
                return false;
            } else if (this.scanDurationMillis != that.scanDurationMillis) {
                return false;
            } else if (this.minimumRssiDbm != that.minimumRssiDbm) {
                return false;
            } else if (!this.manufacturerIds.equals(that.manufacturerIds)) {
                return false;
            } else {
                // manufacturerIds is a Set, so order does not matter when comparing it.
                // manufacturerDataPrefixes is an ArrayList, so its elements must match in the same
                // order.
                return this.manufacturerDataPrefixes.equals(that.manufacturerDataPrefixes);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.advertisedNameRegex.hashCode() * 31;
        int withDuration = HashCombiner.combineLong(this.scanDurationMillis, result, 31);
        int withRssi = HashCombiner.combineInt(this.minimumRssiDbm, withDuration, 31);
        int withIds = (this.manufacturerIds.hashCode() + withRssi) * 31;
        return this.manufacturerDataPrefixes.hashCode() + withIds;
    }

    @Override
    public final String toString() {
        return "BleScanRules(advertisedNameRegex=" + this.advertisedNameRegex + ", scanDurationMillis=" + this.scanDurationMillis + ", minimumRssiDbm=" + this.minimumRssiDbm + ", manufacturerIds=" + this.manufacturerIds + ", manufacturerDataPrefixes=" + this.manufacturerDataPrefixes + ")";
    }
}
