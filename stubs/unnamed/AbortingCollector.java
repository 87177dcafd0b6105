// Stand-in for a renamed kotlinx flow collector that stops its flow early by throwing AbortFlowException.
package unnamed;

public interface AbortingCollector extends Collector {
}
