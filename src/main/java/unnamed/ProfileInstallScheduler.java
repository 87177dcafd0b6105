/*
 * Choreographer frame callback with two kinds. Kind 0 stores a context and, on the next frame,
 * schedules AsyncInitializer on the main looper. Kind 1 runs a stored Runnable directly inside
 * doFrame.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallScheduler implements Choreographer.FrameCallback {
    public final Object payload;
    public final int kind;

    public ProfileInstallScheduler(Runnable runnable) {
        this.kind = 1;
        this.payload = runnable;
    }

    public ProfileInstallScheduler(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 0;
        this.payload = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int i = this.kind;
        Object payload = this.payload;
        switch (i) {
            case 0:
                Context context = (Context) payload;
                // Messages from an async handler are not held behind synchronization barriers on
                // the main looper.
                Handler createAsync = Handler.createAsync(Looper.getMainLooper());
                // Runs the initializer after a random delay of 5 to 6 seconds
                createAsync.postDelayed(new AsyncInitializer(context, 0), (long) (new Random().nextInt(Math.max(1000, 1)) + 5000));
                return;
            default:
                ((Runnable) payload).run();
                return;
        }
    }
}
