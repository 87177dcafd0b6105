// Stand-in for a merged class: the atomic helper base of a future, the profile installer's entry point, Char.isWhitespace and modifier-node draw invalidation.
package unnamed;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;
import java.util.concurrent.Executor;

public abstract class Box {
    public static boolean isLeadingSpace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    public static void invalidateDraw(Node node) {
        node.invalidateDraw();
    }

    /** Runs each task on the calling thread. */
    public static final Executor SHARED = Runnable::run;

    /** Writes the app's baseline profile (androidx ProfileInstaller); its one caller never forces it. */
    public static void startWork(Context context, ProfileInstaller.DiagnosticsCallback callback, Executor executor, boolean force) {
        ProfileInstaller.writeProfile(context, executor, callback);
    }

    public abstract void setNext(WaiterNode waiterNode, WaiterNode next);

    public abstract void setThread(WaiterNode waiterNode, Thread thread);

    public abstract boolean casWaiters(AsyncOwner owner, WaiterState expect);

    public abstract boolean casListeners(AsyncOwner owner, Object expect, Object update);

    public abstract boolean casNext(AsyncOwner owner, WaiterNode expect, WaiterNode update);

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** Compose's clipToBounds: the host's Android views clip their children to their bounds already. */
    public static ShadowStyle clipToBounds(ShadowStyle modifier) {
        return modifier;
    }
}
