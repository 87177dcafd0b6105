// Stand-in for Compose's Placeable.PlacementScope under the name the placement lambdas cast to: places placeables and records which it placed.
package unnamed;

import java.util.ArrayList;

public class PlacementContext extends PlacementScope {
    public final ArrayList placed = new ArrayList();

    /** Notes that placeable is placed from this scope. */
    public void register(Object placeable) {
        placed.add(placeable);
    }
}
