package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** Response nonces already accepted, with the time (ms) each may be forgotten (120 s, at most 512). */
public final class ReplayGuard {
    public final LinkedHashMap<String, Long> expiries = new LinkedHashMap<>();

    /** Records a response nonce; one seen in the last 120 s, or a full guard, is refused. */
    public synchronized void check(String nonce, long nowMillis) {
        for (Iterator<Long> it = expiries.values().iterator(); it.hasNext(); ) {
            if (it.next() <= nowMillis) it.remove();
        }
        if (expiries.containsKey(nonce) || expiries.size() >= 512) throw new ProtectedResponseException("Response replay detected", null);
        expiries.put(nonce, nowMillis + 120_000L);
    }
}
