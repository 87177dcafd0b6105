// Stand-in: Kotlin's Result.Failure under the renamed name c41.
package unnamed;

public final class c41 {
    public final Throwable exception;

    public c41(Throwable exception) {
        this.exception = exception;
    }
}
