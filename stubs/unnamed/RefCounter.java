// Stand-in for a renamed Compose reference count.
package unnamed;

public class RefCounter {
    public int count;

    public int get() {
        return count;
    }
}
