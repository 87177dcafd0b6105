// Stand-in for renamed Kotlin array helpers.
package unnamed;

public final class ArrayOps {
    /** Copies source[start, end) into destination at offset (Kotlin's copyInto). */
    public static Object[] copy(Object[] source, Object[] destination, int offset, int start, int end) {
        System.arraycopy(source, start, destination, offset, end - start);
        return destination;
    }
}
