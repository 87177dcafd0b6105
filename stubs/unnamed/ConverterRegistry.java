// Stand-in: the renamed Compose table of visibility thresholds by converter (none is read here).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ConverterRegistry {
    public static final Map THRESHOLDS = Collections.emptyMap();
}
