// Stand-in: Kotlin's NoWhenBranchMatchedException under a renamed name.
// Stand-in for kotlin.NoWhenBranchMatchedException under its renamed name.
package unnamed;

public final class UnsupportedStateException extends IllegalStateException {

    public UnsupportedStateException() {
    }

    public UnsupportedStateException(Throwable cause) {
        super(cause);
    }
}
