// Stand-in: a renamed kotlinx Channel of animation targets, fed by a side effect (ValueSink.accept).
package unnamed;

public interface TargetChannel extends ValueSink {
}
