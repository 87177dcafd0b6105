// Stand-in: the obfuscated kotlinx.coroutines HandlerContext; hands on to kotlinx-coroutines-android's dispatcher over the handler.
package unnamed;

import android.os.Handler;

public final class x90 implements qu {
    public final Handler handler;
    public final kotlinx.coroutines.android.HandlerDispatcher dispatcher;
    /** The immediate form (runs in place when already on the handler's thread); here the same dispatcher. */
    public final x90 j = this;

    public x90(Handler handler) {
        this.handler = handler;
        this.dispatcher = kotlinx.coroutines.android.HandlerDispatcherKt.from(handler, null);
    }

    @Override
    public kotlinx.coroutines.CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }
}
