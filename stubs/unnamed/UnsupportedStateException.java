// Stand-in: Kotlin's NoWhenBranchMatchedException under a renamed name.
package unnamed;

public final class UnsupportedStateException extends IllegalStateException {
}
