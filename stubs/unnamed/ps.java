// Stand-in: an obfuscated alias of kotlin.coroutines.CoroutineContext.
package unnamed;

public interface ps extends kotlin.coroutines.CoroutineContext {
}
