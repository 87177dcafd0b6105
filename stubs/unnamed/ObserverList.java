// Stand-in for a renamed list of remember observers, in the order they were added.
package unnamed;

import java.util.ArrayList;

public final class ObserverList extends ArrayList {
}
