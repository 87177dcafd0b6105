// Stand-in: a renamed Compose MutableIntList (a growable int array) used as a heap.
package unnamed;

import java.util.Arrays;

public final class IntPriorityQueue {
    public int[] data = new int[16];
    public int size;

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return data[index];
    }

    /**
     * Returns nothing, unlike MutableIntList, whose set returns the value it replaced.
     */
    public void set(int index, int value) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        data[index] = value;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void add(int value) {
        if (size == data.length) {
            data = Arrays.copyOf(data, size * 2);
        }
        data[size++] = value;
    }
}
