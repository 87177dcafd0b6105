// Stand-in: the obfuscated kotlinx.coroutines MainDispatcherLoader: the main-looper dispatcher.
package unnamed;

public final class fm0 {
    public static final x90 a = new x90(HandlerFactory.createAsyncHandler(android.os.Looper.getMainLooper()));
}
