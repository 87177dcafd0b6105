/*
 * Holds a three-part gate as an immutable value: a bitmask of completed checks, the foreground
 * reading time in milliseconds, and a server-side wait flag. Updates go through copy, which builds
 * a new state, and isGateSatisfied passes only when all three conditions hold at once. The
 * no-argument constructor starts with nothing checked, zero time and the wait unmet.
 */
package unnamed;

public final class RiskGateState {
    public final int checkedMask;
    public final long foregroundReadMillis;
    public final boolean serverMinimumWaitSatisfied;

    public RiskGateState(int checkedMask, long foregroundReadMillis, boolean serverMinimumWaitSatisfied) {
        this.checkedMask = checkedMask;
        this.foregroundReadMillis = foregroundReadMillis;
        this.serverMinimumWaitSatisfied = serverMinimumWaitSatisfied;
    }

    /**
     * A set bit in mask keeps the existing field and ignores the matching argument; mask 6, for
     * example, keeps the time and the flag and replaces only checkedMask.
     */
    public static RiskGateState copy$default(RiskGateState riskGateState, int checkedMask, long foregroundReadMillis, boolean serverMinimumWaitSatisfied, int mask) {
        if ((mask & 1) != 0) {
            checkedMask = riskGateState.checkedMask;
        }
        if ((mask & 2) != 0) {
            foregroundReadMillis = riskGateState.foregroundReadMillis;
        }
        if ((mask & 4) != 0) {
            serverMinimumWaitSatisfied = riskGateState.serverMinimumWaitSatisfied;
        }
        riskGateState.getClass();
        return new RiskGateState(checkedMask, foregroundReadMillis, serverMinimumWaitSatisfied);
    }

    public final boolean isGateSatisfied() {
        // 63 is the six low bits all set, so all six checks must be marked and no higher bit may
        // be set; the reading time must reach at least 10000 ms, so 9999 fails.
        return this.checkedMask == 63 && this.foregroundReadMillis >= 10000 && this.serverMinimumWaitSatisfied;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RiskGateState) {
            RiskGateState riskGateState = (RiskGateState) other;
            return this.checkedMask == riskGateState.checkedMask && this.foregroundReadMillis == riskGateState.foregroundReadMillis && this.serverMinimumWaitSatisfied == riskGateState.serverMinimumWaitSatisfied;
        }
        return false;
    }

    public final int hashCode() {
        // Folds checkedMask, then the time and then the flag, with 31 passed as the multiplier.
        return Boolean.hashCode(this.serverMinimumWaitSatisfied) + GattCloser.hashLong(this.foregroundReadMillis, Integer.hashCode(this.checkedMask) * 31, 31);
    }

    @Override
    public final String toString() {
        return "RiskGateState(checkedMask=" + this.checkedMask + ", foregroundReadMillis=" + this.foregroundReadMillis + ", serverMinimumWaitSatisfied=" + this.serverMinimumWaitSatisfied + ")";
    }

    public RiskGateState() {
        this(0, 0L, false);
    }

    /**
     * Delegates to copy$default with the same mask rule.
     */
    public static RiskGateState copy(RiskGateState riskGateState, int checkedMask, long foregroundReadMillis, boolean serverMinimumWaitSatisfied, int mask) {
        return copy$default(riskGateState, checkedMask, foregroundReadMillis, serverMinimumWaitSatisfied, mask);
    }
}
