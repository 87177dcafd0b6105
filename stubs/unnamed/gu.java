// Stand-in: the obfuscated kotlinx.coroutines Dispatchers object (no member is called on it).
package unnamed;

public final class gu {
}
