// Stand-in: Kotlin's Result.Failure (the boxed failure of a Result value).
package unnamed;

public class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
