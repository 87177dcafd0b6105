// Stand-in for the renamed Compose AndroidContentCaptureManager: the translation status and the captured semantics nodes.
package unnamed;

import java.util.LinkedHashMap;

public final class Tracker {
    public TranslationStatus status = TranslationStatus.SHOW_ORIGINAL;
    public final LinkedHashMap<Integer, Measurement> nodes = new LinkedHashMap<>();

    public ScatterMap snapshot() {
        return new ScatterMap(nodes.values());
    }
}
