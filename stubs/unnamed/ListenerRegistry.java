// Stand-in for a renamed registry of listeners by key (work listeners of a session).
package unnamed;

import java.util.HashMap;

public final class ListenerRegistry extends HashMap<String, Object> {
    public final Object session;

    public ListenerRegistry(Object session) {
        this.session = session;
    }
}
