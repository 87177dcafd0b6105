/*
 * A value object for a failure identified by a string code. Equality and the hash depend only on
 * code, and toString renders it as Failed(code=...).
 */
package unnamed;

public final class FailedResult {
    public final String code;

    public FailedResult(String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailedResult)) {
            return false;
        } else {
            FailedResult that = (FailedResult) other;
            return this.code.equals(that.code);
        }
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(code=" + this.code + ")";
    }
}
