// Stand-in for a renamed holder of kotlin.Unit.
package unnamed;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
