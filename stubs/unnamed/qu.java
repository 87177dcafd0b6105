// Stand-in: the obfuscated kotlinx.coroutines CoroutineDispatcher; hands on to the real dispatcher.
package unnamed;

public interface qu {
    kotlinx.coroutines.CoroutineDispatcher getDispatcher();
}
