// Stand-in for a renamed owner of a session's state (a kotlinx StateFlow) and its one-off events (a kotlinx Flow).
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SessionController {
    StateFlow getState();

    Flow getEvents();
}
