// Stand-in for the renamed holder a closed session resets: its reference and the cache it releases.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class HolderRef {
    public final AtomicReference<Object> ref = new AtomicReference<>();
    public final Cache cache = new Cache();

    /** What the holder keeps besides the reference; released drops it. */
    public static final class Cache {
        public final java.util.HashMap<Object, Object> entries = new java.util.HashMap<>();

        public void release() {
            entries.clear();
        }
    }
}
