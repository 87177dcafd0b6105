// Stand-in: a renamed Compose error handler that a bound reference reports a Throwable to.
package unnamed;

public interface ErrorSink {
    void report(Throwable error);
}
