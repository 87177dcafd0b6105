// Stand-in for the renamed vector of a session's pool: items and size.
package unnamed;

public final class ObjectPool {
    public Object[] items = new Object[16];
    public int size;

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
