// Stand-in for the renamed Compose thread map: values by thread id, copied on write.
package unnamed;

import java.util.Arrays;

public final class ThreadValueMap {
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    public int indexOf(long id) {
        for (int i = 0; i < keys.length; i++) if (keys[i] == id) return i;
        return -1;
    }

    public ThreadValueMap with(long id, Object value) {
        long[] k = Arrays.copyOf(keys, keys.length + 1);
        Object[] v = Arrays.copyOf(values, values.length + 1);
        k[keys.length] = id;
        v[values.length] = value;
        return new ThreadValueMap(k, v);
    }
}
