// Stand-in: an obfuscated source read by position (its count and the item at a position), as a CursorIterable walks it.
package unnamed;

public interface cv {
    int size();

    Object get(int index);
}
