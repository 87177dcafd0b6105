// Stand-in: a renamed Compose holder of listener functions that a bound reference adds to.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerHost {
    public final List listeners = new ArrayList();
}
