// Stand-in for a renamed coroutine Job interface (as callers type it).
package unnamed;

public interface Connector {
}
