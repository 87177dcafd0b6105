// Stand-in: Kotlin's Result.Failure under a second name (a failure caught by runCatching).
package unnamed;

public final class CaughtFailure extends ResultFailure {
    public CaughtFailure(Throwable exception) {
        super(exception);
    }
}
