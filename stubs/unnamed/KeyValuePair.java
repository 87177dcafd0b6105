// Stand-in: a renamed pair of two values (a linked entry's previous and next keys).
package unnamed;

public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
