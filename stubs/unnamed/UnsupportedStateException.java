// Stand-in for kotlin.NoWhenBranchMatchedException under its renamed name.
package unnamed;

public final class UnsupportedStateException extends RuntimeException {
}
