package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Remembers the response nonces of the last 120 seconds (at most 512) and refuses one seen again. */
public final class ReplayGuard {
    private final LinkedHashMap<String, Long> seen = new LinkedHashMap<>();

    public synchronized void check(String nonce, long nowMillis) {
        for (Iterator<Map.Entry<String, Long>> it = seen.entrySet().iterator(); it.hasNext(); ) {
            if (nowMillis - it.next().getValue() > 120_000L || seen.size() >= 512) it.remove();
        }
        if (seen.putIfAbsent(nonce, nowMillis) != null) throw new ProtectedResponseException("Replayed response nonce", null);
    }
}
