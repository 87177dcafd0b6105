/*
 * Immutable holder carrying a single Throwable in its public error field.
 */
package unnamed;

/** @noinspection ClassCanBeRecord*/
public final class ErrorHolder {

    public final Throwable error;
    public ErrorHolder(final Throwable error) {
        this.error = error;
    }
}
