// Stand-in: androidx.collection's MutableScatterMap under an obfuscated name; its set is named l.
package unnamed;

import java.util.HashMap;

public final class sp0 extends HashMap<Object, Object> {
    public void l(Object key, Object value) {
        put(key, value);
    }
}
