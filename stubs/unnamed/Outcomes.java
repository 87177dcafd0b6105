// Stand-in: Kotlin's Result.exceptionOrNull under a second name.
package unnamed;

public final class Outcomes {
    public static Throwable exceptionOf(Object value) {
        return Result.exceptionOrNull(value);
    }
}
