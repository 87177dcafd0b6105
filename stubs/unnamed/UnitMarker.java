// Stand-in for a renamed holder of kotlin.Unit.
package unnamed;

import kotlin.Unit;

public final class UnitMarker {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
