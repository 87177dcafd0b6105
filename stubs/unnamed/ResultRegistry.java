// Stand-in for androidx ActivityResultRegistry's state: request codes by key and back, callbacks by key, results held until a callback registers.
package unnamed;

import java.util.LinkedHashMap;

public class ResultRegistry {
    public final android.os.Bundle pendingResults = new android.os.Bundle();
    public final LinkedHashMap<Integer, String> requestCodeToKey = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> keyToRequestCode = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final LinkedHashMap<String, CallbackEntry> keyToCallback = new LinkedHashMap<>();
}
