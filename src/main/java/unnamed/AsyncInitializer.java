/*
 * Runs a start-up step in two hops. Mode 0 hands a new mode-1 instance to a freshly created
 * executor that has at most one thread. Any other mode calls Box.startWork with the context, a new
 * ErrorReporter and Box.SHARED.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncInitializer implements Runnable {
    public final int mode;
    public final Context context;

    public AsyncInitializer(final Context context, final int mode) {
        this.mode = mode;
        this.context = context;
    }

    public final void run() {
        final int mode = this.mode;
        final Context context = this.context;
        switch (mode) {
            default: {
                // Mode 1, and every value other than 0, lands here and does the work on the
                // current thread.
                Box.startWork(context, new ErrorReporter(), Box.SHARED, false);
                return;
            }
            case 0: {
                // Re-run this task in mode 1 on a single background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new AsyncInitializer(context, 1));
            }
        }
    }
}
