// Stand-in for a renamed kotlinx SendChannel as a side effect feeds it: accept offers the value (trySend).
package unnamed;

public interface ValueSink {
    Object accept(Object value);
}
