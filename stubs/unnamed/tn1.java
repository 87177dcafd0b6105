// Stand-in for an obfuscated holder of kotlin.Unit.
package unnamed;

import kotlin.Unit;

public final class tn1 {
    public static final Unit a = Unit.INSTANCE;
}
