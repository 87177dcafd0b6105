// Stand-in: the obfuscated kotlinx.coroutines HandlerContext; hands on to kotlinx-coroutines-android's dispatcher over the handler.
package unnamed;

import android.os.Handler;

public final class x90 {
    public final Handler handler;
    public final kotlinx.coroutines.android.HandlerDispatcher dispatcher;

    public x90(Handler handler) {
        this.handler = handler;
        this.dispatcher = kotlinx.coroutines.android.HandlerDispatcherKt.from(handler, null);
    }
}
