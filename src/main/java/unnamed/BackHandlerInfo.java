/*
 * Pairs an owner object with a long key as a value object; equals and hashCode both use both
 * fields, so equal pairs act as the same map key.
 */
package unnamed;

public final class BackHandlerInfo extends KeyBase {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackHandlerInfo)) {
            return false;
        } else {
            BackHandlerInfo that = (BackHandlerInfo) other;
            // owner must be non-null, because equals and hashCode both call methods on it.
            if (!this.owner.equals(that.owner)) {
                return false;
            } else {
                return this.compositeKey == that.compositeKey;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.owner.hashCode() * 31;
        return Long.hashCode(this.compositeKey) + result;
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
    }
}
