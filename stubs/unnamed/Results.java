// Stand-in for a renamed kotlin.ResultKt; the same as ResultUtils.
package unnamed;


public final class Results {
    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
