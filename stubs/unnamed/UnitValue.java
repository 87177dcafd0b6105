// Stand-in: Kotlin's Unit under a renamed name.
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
