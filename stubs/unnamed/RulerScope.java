// Stand-in: Compose's RulerScope under a renamed name: collects the positions a layout provides for rulers.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RulerScope {
    public final Map<Ruler, Integer> provided = new HashMap<>();

    public void provide(Ruler ruler, int position) {
        provided.put(ruler, position);
    }
}
