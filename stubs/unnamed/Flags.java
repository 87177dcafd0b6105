// Stand-in for the renamed Compose SemanticsConfiguration as the autofill code reads it: the keys set.
package unnamed;

import java.util.LinkedHashSet;

public final class Flags {
    public final LinkedHashSet<Object> entries = new LinkedHashSet<>();
}
