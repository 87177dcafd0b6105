/*
 * Wraps a throwable as a serializable value, so two wrappers are equal and hash alike exactly when
 * their causes are.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable cause;

    public Failure(Throwable cause) {
        // Dereferences the argument so a null cause throws NullPointerException here rather than
        // later in hashCode.
        cause.getClass();
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Failure) && ComparisonUtils.areEqual(this.cause, ((Failure) other).cause);
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.cause + ")";
    }
}
