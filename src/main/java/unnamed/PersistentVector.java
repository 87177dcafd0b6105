/*
 * Immutable list of more than 32 elements, kept as a 32-way trie (root) plus a tail array holding
 * the last 1–32 elements. Indices below tailOffset() are found by walking the trie from shift down
 * to 0 in steps of 5; the rest are read from tail. Each update copies only the arrays it changes
 * and returns a new PersistentVector. Appends fill the tail and push it into the trie when it is
 * full; removals pull the trie's last leaf back out as the tail. Middle insertions and removals
 * pass one element from leaf to leaf through a MutableRef.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends AbstractImmutableList {
    /**
     * Nodes are 32-slot Object[]: inner entries are child nodes, leaf entries are elements.
     */
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    /**
     * Bit shift of the root level, stepped down by 5 to reach leaves: 0 means root is itself a
     * leaf, 5 means its entries are leaves.
     */
    public final int shift;

    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        // The trie form needs more than 32 elements; with 32 or fewer, the message is handed to
        // ArgumentChecks.check.
        if (!(size() > 32)) {
            ArgumentChecks.check("Trie-based persistent vector should have at least 33 elements, got " + size());
        }
        int tailSize = tail.length;
    }

    /**
     * Inserts element at tail position index and moves later tail entries up one slot. If there is
     * room, root is kept and size grows by one. If the tail is full, the old slot 31 starts a new
     * one-element tail and the filled tail is pushed into the trie.
     */
    public final PersistentVector insertInTail(Object[] root, int index, Object element) {
        int oldSize = tailOffset();
        int newSize = size - oldSize;
        Object[] oldTail = tail;
        Object[] newTail = Arrays.copyOf(oldTail, 32);
        if (newSize < 32) {
            ArrayOps.copy(oldTail, newTail, index + 1, index, newSize);
            newTail[index] = element;
            return new PersistentVector(root, newTail, size + 1, shift);
        }
        // Tail is full: the last element moves into a fresh tail
        Object lastElement = oldTail[31];
        ArrayOps.copy(oldTail, newTail, index + 1, index, newSize - 1);
        newTail[index] = element;
        Object[] newArray = new Object[32];
        newArray[0] = lastElement;
        return pushTailToRoot(root, newTail, newArray);
    }

    /**
     * size >> 5 counts full leaves, fullTail included. When that count exceeds 1 << shift, the
     * root has no free slot, so the old root becomes child 0 of a new root one level higher.
     * Example: shift 5 and size 1056 give 33 > 32, so the result has shift 10.
     */
    public final PersistentVector pushTailToRoot(Object[] root, Object[] fullTail, Object[] newTail) {
        Object[] newRoot;
        int freeSlots = size >> 5;
        int currentLevel = shift;
        if (freeSlots > (1 << currentLevel)) {
            // Root overflows: grow the trie by one level
            newRoot = new Object[32];
            newRoot[0] = root;
            currentLevel += 5;
            newRoot = newPath(currentLevel, newRoot, fullTail);
        } else {
            newRoot = newPath(currentLevel, root, fullTail);
        }
        return new PersistentVector(newRoot, newTail, size + 1, currentLevel);
    }

    /**
     * Copies tree, or starts an empty node when it is null (as on a newly grown level). It then
     * places tail in the slot on the path to index size() - 1, recursing until the level whose
     * entries are leaves.
     */
    public final Object[] newPath(int shift, Object[] tree, Object[] tail) {
        int fillIndex = IndexUtils.shiftedIndex(size() - 1, shift);
        Object[] newArray = tree == null ? new Object[32] : Arrays.copyOf(tree, 32);
        if (shift == 5) {
            newArray[fillIndex] = tail;
        } else {
            newArray[fillIndex] = newPath(shift - 5, (Object[]) newArray[fillIndex], tail);
        }
        return newArray;
    }

    /**
     * Inserts element at index and moves every later element up one. Each leaf puts its old slot
     * 31 into lastShiftedElement, which is then inserted at position 0 of the next used sibling.
     * On return the ref holds the element that spilled out of the last leaf.
     */
    public static Object[] insertLeaf(Object[] node, int shift, int index, Object element, MutableRef lastShiftedElement) {
        int subIndex = IndexUtils.shiftedIndex(index, shift);
        if (shift == 0) {
            Object[] newArray;
            // A fresh array is enough: the move fills slots 1–31 and slot 0 receives element.
            if (subIndex == 0) {
                newArray = new Object[32];
            } else {
                newArray = Arrays.copyOf(node, 32);
            }
            ArrayOps.copy(node, newArray, subIndex + 1, subIndex, 31);
            lastShiftedElement.value = node[31];
            newArray[subIndex] = element;
            return newArray;
        }
        Object[] newArray2 = Arrays.copyOf(node, 32);
        int newShift = shift - 5;
        int i2 = subIndex + 1;
        newArray2[subIndex] = insertLeaf((Object[]) node[subIndex], newShift, index, element, lastShiftedElement);
        // A null slot marks the end of the used children.
        while (i2 < 32 && newArray2[i2] != null) {
            int i4 = i2;
            i2++;
            newArray2[i4] = insertLeaf((Object[]) node[i4], newShift, 0, lastShiftedElement.value, lastShiftedElement);
        }
        return newArray2;
    }

    @Override
    public final ListIterator listIterator(int index) {
        IndexChecks.checkPositionIndex(index, this.size);
        // Trie height in levels, shift / 5 + 1, for example 2 when shift is 5.
        int newRootUsedSize = (PersistentVector.this.shift / 5) + 1;
        return new PersistentVectorIterator(PersistentVector.this.root, PersistentVector.this.tail, index, PersistentVector.this.size, newRootUsedSize);
    }

    public final int tailOffset() {
        // Start of the tail, which is size - 1 rounded down to a multiple of 32: size 40 gives 32
        // (8 in the tail), and size 64 also gives 32 (32 in the tail).
        return (size - 1) & (-32);
    }

    @Override
    public final AbstractImmutableList removeAt(int index) {
        IndexChecks.checkElementIndex(index, size());
        int newSize = tailOffset();
        int currentShift = shift;
        Object[] currentRoot = root;
        if (index >= newSize) {
            return trimTo(currentRoot, newSize, currentShift, index - newSize);
        }
        // tail[0] is carried into the trie's last leaf, so trimTo then drops tail slot 0.
        MutableRef lastShiftedElement = new MutableRef(tail[0]);
        return trimTo(removeFromTree(currentRoot, currentShift, index, lastShiftedElement), newSize, currentShift, 0);
    }

    /**
     * Detaches the last leaf and stores it in firstShiftedElement.
     */
    public static Object[] popLeaf(Object[] node, int shift, int index, MutableRef firstShiftedElement) {
        Object[] newSubNode;
        int subIndex = IndexUtils.shiftedIndex(index, shift);
        if (shift == 5) {
            firstShiftedElement.value = node[subIndex];
            newSubNode = null;
        } else {
            newSubNode = popLeaf((Object[]) node[subIndex], shift - 5, index, firstShiftedElement);
        }
        // A node whose only child was just removed returns null, so empty branches disappear.
        if (newSubNode == null && subIndex == 0) {
            return null;
        }
        Object[] newArray = Arrays.copyOf(node, 32);
        newArray[subIndex] = newSubNode;
        return newArray;
    }

    @Override
    public final int size() {
        return size;
    }

    /**
     * Each leaf takes the carried value into slot 31 and passes its own first element on to the
     * leaf before it. The target leaf closes the gap at index instead.
     */
    public final Object[] removeFromTree(Object[] node, int shift, int index, MutableRef firstShiftedElement) {
        int lastIndex;
        int subIndex = IndexUtils.shiftedIndex(index, shift);
        if (shift == 0) {
            Object[] newArray = subIndex == 0 ? new Object[32] : Arrays.copyOf(node, 32);
            ArrayOps.copy(node, newArray, subIndex, subIndex + 1, 32);
            newArray[31] = firstShiftedElement.value;
            firstShiftedElement.value = node[subIndex];
            return newArray;
        }
        // When slot 31 is empty, the last used child is the one holding tailOffset() - 1.
        if (node[31] == null) {
            lastIndex = IndexUtils.shiftedIndex(tailOffset() - 1, shift);
        } else {
            lastIndex = 31;
        }
        Object[] newArray2 = Arrays.copyOf(node, 32);
        // Walking children right to left delivers each carried element to its left neighbour in
        // order.
        for (int i = lastIndex; i >= subIndex + 1; i--) {
            newArray2[i] = removeFromTree((Object[]) newArray2[i], shift - 5, 0, firstShiftedElement);
        }
        newArray2[subIndex] = removeFromTree((Object[]) newArray2[subIndex], shift - 5, index, firstShiftedElement);
        return newArray2;
    }

    @Override
    public final AbstractImmutableList insertAt(int index, Object element) {
        int sizeCache = size;
        IndexChecks.checkElementIndex(index, sizeCache);
        int offset = tailOffset();
        Object[] localRoot = root;
        Object[] lastTail = tail;
        int currentShift = shift;
        if (offset <= index) {
            Object[] localTail = Arrays.copyOf(lastTail, 32);
            localTail[index & 31] = element;
            return new PersistentVector(localRoot, localTail, sizeCache, currentShift);
        }
        Object[] newRoot = setLeaf(localRoot, currentShift, index, element);
        return new PersistentVector(newRoot, lastTail, sizeCache, currentShift);
    }

    @Override
    public final AbstractImmutableList replaceAt(int index, Object element) {
        int sizeCache = size;
        IndexChecks.checkPositionIndex(index, sizeCache);
        if (index == sizeCache) {
            return appendOne(element);
        }
        int offset = tailOffset();
        Object[] localRoot = root;
        if (index >= offset) {
            return insertInTail(localRoot, index - offset, element);
        }
        // insertLeaf leaves the trie's spilled last element here, and it becomes tail position 0.
        MutableRef lastShiftedElement = new MutableRef((Object) null);
        Object[] newRoot = insertLeaf(localRoot, shift, index, element, lastShiftedElement);
        return insertInTail(newRoot, 0, lastShiftedElement.value);
    }

    @Override
    public final AbstractImmutableList appendOne(Object element) {
        int oldSize = tailOffset();
        int i = size;
        int newSize = i - oldSize;
        Object[] localRoot = root;
        Object[] localTail = tail;
        if (newSize < 32) {
            Object[] newTail = Arrays.copyOf(localTail, 32);
            newTail[newSize] = element;
            return new PersistentVector(localRoot, newTail, i + 1, shift);
        }
        Object[] newArray = new Object[32];
        newArray[0] = element;
        return pushTailToRoot(localRoot, localTail, newArray);
    }

    /**
     * lastSize is the number of elements in localRoot, and newSize is the current tail count.
     */
    public final AbstractImmutableList trimTo(Object[] localRoot, int lastSize, int shift, int indexToRemove) {
        Object[] localRoot2;
        int newSize = size - lastSize;
        // Removing the only tail element makes the trie's last leaf the new tail. With shift 0,
        // the root leaf's 32 elements go to a TrailingArrayList instead.
        if (newSize == 1) {
            if (shift == 0) {
                if (localRoot.length == 33) {
                    localRoot2 = Arrays.copyOf(localRoot, 32);
                } else {
                    localRoot2 = localRoot;
                }
                return new TrailingArrayList(localRoot2);
            }
            MutableRef livingTail = new MutableRef((Object) null);
            Object[] newRoot = popLeaf(localRoot, shift, lastSize - 1, livingTail);
            Object newTail = livingTail.value;
            Object[] localNewTail = (Object[]) newTail;
            // A root left with only child 0 is replaced by that child, and shift drops by 5.
            if (newRoot[1] == null) {
                return new PersistentVector((Object[]) newRoot[0], localNewTail, lastSize, shift - 5);
            }
            return new PersistentVector(newRoot, localNewTail, lastSize, shift);
        }
        Object[] localTail = tail;
        Object[] newTail2 = Arrays.copyOf(localTail, 32);
        // Example: tail of 8 and indexToRemove 3. Entries 4–7 move to 3–6, slot 7 is cleared, and
        // size drops by one.
        if (indexToRemove < newSize - 1) {
            ArrayOps.copy(localTail, newTail2, indexToRemove, indexToRemove + 1, newSize);
        }
        newTail2[newSize - 1] = null;
        return new PersistentVector(localRoot, newTail2, (lastSize + newSize) - 1, shift);
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        Object[] node;
        if (tailOffset() <= index) {
            node = tail;
        } else {
            node = root;
            int i = shift;
            while (i > 0) {
                node = (Object[]) node[IndexUtils.shiftedIndex(index, i)];
                i -= 5;
            }
        }
        return node[index & 31];
    }

    @Override
    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, root, tail, shift);
    }

    @Override
    public final AbstractImmutableList filter(CollectionFilter predicate) {
        // Passes predicate to the builder's y and returns what build() produces.
        PersistentVectorBuilder builder = new PersistentVectorBuilder(this, root, tail, shift);
        builder.y(predicate);
        return builder.build();
    }

    /**
     * Path-copying set: copies each node from the root to the leaf holding index and writes
     * element into that leaf.
     */
    public static Object[] setLeaf(Object[] node, int shift, int index, Object element) {
        int subIndex = IndexUtils.shiftedIndex(index, shift);
        Object[] newArray = Arrays.copyOf(node, 32);
        if (shift == 0) {
            newArray[subIndex] = element;
            return newArray;
        }
        newArray[subIndex] = setLeaf((Object[]) newArray[subIndex], shift - 5, index, element);
        return newArray;
    }
}
