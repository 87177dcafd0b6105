// Stand-in: the first comparator of a Kotlin compareBy chain (a renamed Comparator type).
package unnamed;

import java.util.Comparator;

public interface PrimaryComparator extends Comparator {
}
