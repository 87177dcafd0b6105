package unnamed;

import java.util.LinkedHashMap;

/** Response nonces already accepted, with the time (ms) each may be forgotten. */
public final class ReplayGuard {
    public final LinkedHashMap<String, Long> expiries = new LinkedHashMap<>();
}
