// Stand-in: an obfuscated alias of kotlin.coroutines.Continuation.
package unnamed;

public interface rr extends kotlin.coroutines.Continuation {
}
