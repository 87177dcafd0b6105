package unnamed;

import java.util.function.Supplier;

/** Runs first; when it fails, runs cleanup and then second (the first failure is kept as suppressed). */
public class RetryRunner {
    public static Object run(Supplier first, Runnable cleanup, Supplier second) {
        try {
            return first.get();
        } catch (RuntimeException | Error firstFailure) {
            cleanup.run();
            try {
                return second.get();
            } catch (RuntimeException | Error secondFailure) {
                ThrowableUtils.addSuppressed(secondFailure, firstFailure);
                throw secondFailure;
            }
        }
    }
}
