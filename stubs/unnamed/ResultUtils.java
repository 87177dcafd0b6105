// Stand-in for a renamed kotlin.ResultKt (the failure check of a Result value).
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ResultUtils {
    // A ResultFailure (the code's own failure box) throws as a kotlin.Result failure does.
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result instanceof ResultFailure ? ResultKt.createFailure(((ResultFailure) result).exception) : result);
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof ResultFailure) {
            return ((ResultFailure) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** The raw failure a Result holds (kotlin.Result.Failure), as a suspend step receives it. */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
