/*
 * Immutable result wrapping one success flag; two instances are equal exactly when their flags
 * match, and hashCode and toString derive from that flag alone.
 */
package unnamed;

public final class ServicesDiscovered implements OperationResult {
    public final boolean success;

    public ServicesDiscovered(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServicesDiscovered)) {
            return false;
        }
        return this.success == ((ServicesDiscovered) other).success;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "ServicesDiscovered(success=" + this.success + ')';
    }
}
