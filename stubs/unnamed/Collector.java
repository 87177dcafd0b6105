// Stand-in for a renamed kotlinx.coroutines.flow.FlowCollector.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface Collector extends FlowCollector {
}
