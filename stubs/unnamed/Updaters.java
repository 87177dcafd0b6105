// Stand-in for the renamed Compose Updater: applies a node setter to the composer's current node.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Updaters {
    public static void set(Object setter, Composer composer, Object value) {
        ((Function2) setter).invoke(composer.currentNode(), value);
    }

    public static void apply(Composer composer, Object block) {
        ((Function2) block).invoke(composer.currentNode(), kotlin.Unit.INSTANCE);
    }
}
