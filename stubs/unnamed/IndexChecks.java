// Stand-in for a renamed Kotlin collections index-check helper.
package unnamed;

public final class IndexChecks {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }

    /**
     * Here from > to throws IndexOutOfBoundsException; Kotlin's checkRangeIndexes throws
     * IllegalArgumentException.
     */
    public static void checkRange(int from, int to, int size) {
        if (from < 0 || to > size || from > to) throw new IndexOutOfBoundsException("from: " + from + ", to: " + to + ", size: " + size);
    }
}
