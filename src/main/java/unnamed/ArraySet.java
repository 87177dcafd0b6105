/*
 * Keeps a set as two parallel arrays, one of element hash codes and one of elements, with the
 * first size slots in use. Lookups go through ArraySetSearch.indexOf, which returns the slot of a
 * match or the bitwise complement of the slot where the element belongs. add inserts at that slot
 * and removeAt closes the gap; both shift later entries and may grow or shrink the arrays. Each of
 * add, addAll and removeAt notes size before copying and throws ConcurrentModificationException if
 * size changed meanwhile. The bulk operations are built from add, remove, removeAt and contains,
 * and iteration is handed to ArraySetIterator.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<V> implements Collection<V>, Set<V>, ElementCollection, ReversibleSet{
	/**
	 * Hash code of each element, kept at the same index as the element in values; the array length
	 * is the current capacity, and an empty set shares the empty arrays from ProfileIo.
	 */
	public int[] hashes = ProfileIo.EMPTY_INTS;
	public Object[] values = ProfileIo.EMPTY_OBJECTS;
	/**
	 * Count of leading slots in use in both arrays.
	 */
	public int size;

	public ArraySet() {
	}

	/**
	 * Removes and returns the element at index, which must be below size; a set left empty goes
	 * back to the shared empty arrays through clear.
	 */
	public V removeAt(int index) {
		int oSize = size;
		var old = (V) values[index];
		if (oSize <= 1) {
			clear();
		} else {
			final int nSize = oSize - 1;
			// Shrinks only when capacity is above 8 and less than a third of it is used: capacity
			// 30 holding 9 elements gives new arrays of 13 (9 + 4), and capacity 18 holding 5
			// gives 8.
			if (hashes.length > 8 && size < hashes.length / 3) {
				// Shrink the arrays to 8 entries, or 1.5 times the current size when larger.
				int n = (oSize > 8 ? oSize + (oSize >> 1) : 8);
				final int[] ohashes = hashes;
				final Object[] oalues = values;
				hashes = new int[n];
				values = new Object[n];
				// Copies the entries before index unchanged, then moves the entries after it down
				// one slot, so the removed slot is skipped.
				if (index > 0) {
					ArrayUtils.copyIntRange(ohashes, hashes, 0, index, 6);
					ArrayUtils.copyObjectRange(oalues, values, 0, index, 6);
				}
				if (index < nSize) {
					ArrayUtils.copyInts(ohashes, hashes, index, index + 1, oSize);
					ArrayUtils.copyObjects(oalues, values, index, index + 1, oSize);
				}
			} else {
				if (index < nSize) {
					ArrayUtils.copyInts(hashes, hashes, index, index + 1, oSize);
					ArrayUtils.copyObjects(values, values, index, index + 1, oSize);
				}
				// Clears the last slot, which is vacated by the shift, so the array keeps no extra
				// reference to the moved element.
				values[nSize] = null;
			}
			// A size that changed during the copy means the set was modified concurrently.
			if (oSize != size) {
				throw new ConcurrentModificationException();
			}
			size = nSize;
		}
		return old;
	}

// implement Set/Collection

	@Override
	public int size() {
		return size;
	}

	@Override
	public boolean isEmpty() {
		return size <= 0;
	}

	@Override
	public void clear() {
		int oSize = size;
		if (oSize != 0) {
			hashes = ProfileIo.EMPTY_INTS;
			values = ProfileIo.EMPTY_OBJECTS;
			oSize = 0;
			size = 0;
		}
		if (oSize != 0) {
			throw new ConcurrentModificationException();
		}
	}

	@Override
	public boolean contains(Object key) {
		// A null key is looked up with hash 0, the same hash that add stores for null.
		return ArraySetSearch.indexOf(this, key, key == null ? 0 : key.hashCode()) >= 0;
	}

	@Override
	public boolean containsAll(Collection<? extends Object> collection) {
		for (Object key : collection) {
			if (!contains(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Inserts value unless an equal element is already present, in which case it returns false and
	 * changes nothing.
	 */
	@Override
	public boolean add(V value) {
		int hash;
		int index;
		final int N = size;
		if (value == null) {
			hash = 0;
			index = ArraySetSearch.indexOf(this, null, 0);
		} else {
			hash = value.hashCode();
			index = ArraySetSearch.indexOf(this, value, hash);
		}
		if (index >= 0) {
			return false;
		}

		// A negative result is the complement of the insertion slot: -3 becomes 2.
		index = ~index;
		// A full array grows to 4 below 4 elements, to 8 from 4 to 7, and by half from 8 up, so 8
		// becomes 12 and 12 becomes 18.
		if (N >= hashes.length) {
			final int n = N >= 8 ? (N + (N >> 1))
					: (N >= 4) ? 8 : 4;

			final int[] ohashes = hashes;
			final Object[] oalues = values;

			hashes = new int[n];
			values = new Object[n];
			if (N != size) {
				throw new ConcurrentModificationException();
			}

			if (hashes.length != 0) {
				ArrayUtils.copyIntRange(ohashes, hashes, 0, ohashes.length, 6);
				ArrayUtils.copyObjectRange(oalues, values, 0, oalues.length, 6);
			}
		}

		// Moves the entries from index onward up one slot to open the insertion slot.
		if (index < N) {
			ArrayUtils.copyInts(hashes, hashes, index + 1, index, N);
			ArrayUtils.copyObjects(values, values, index + 1, index, N);
		}

		// Writes only if size is unchanged since the start of the call; otherwise it throws.
		if (N == size && index < hashes.length) {
			hashes[index] = hash;
			values[index] = value;
			size++;
			return true;
		}
		throw new ConcurrentModificationException();
	}

	@Override
	public boolean addAll(Collection<? extends V> collection) {
		// Sizes the arrays for every incoming element up front, so the add loop does not regrow on
		// each element; duplicates leave spare capacity.
		final int N = collection.size() + size;
		final int oSize = size;
		if (hashes.length < N) {
			final int[] ohashes = hashes;
			final Object[] oalues = values;
			hashes = new int[N];
			values = new Object[N];
			if (oSize > 0) {
				ArrayUtils.copyIntRange(ohashes, hashes, 0, oSize, 6);
				ArrayUtils.copyObjectRange(oalues, values, 0, size, 6);
			}
		}
		if (size != oSize) {
			throw new ConcurrentModificationException();
		}
		boolean added = false;
		for (V value : collection) {
			// Uses |= so the loop still adds every element after the first successful add.
			added |= add(value);
		}
		return added;
	}

	@Override
	public boolean remove(Object object) {
		int index = ArraySetSearch.indexOf(this, object, object == null ? 0 : object.hashCode());
		if (index >= 0) {
			removeAt(index);
			return true;
		}
		return false;
	}

	@Override
	public boolean removeAll(Collection<? extends Object> collection) {
		boolean removed = false;
		for (Object object : collection) {
			removed |= remove(object);
		}
		return removed;
	}

	@Override
	public boolean retainAll(Collection<? extends Object> collection) {
		boolean changed = false;
		// Walks backwards, so removing at i only shifts entries that have already been checked.
		for (int i = size - 1; i >= 0; i--) {
			if (!CollectionUtils.contains(collection, values[i])) {
				removeAt(i);
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public <T> T[] toArray(T[] array) {
		if (array.length < size) {
			array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
		} else {
			if (array.length > size) {
				// Following the Collection contract, the slot after the last element is set to
				// null when the given array is larger than the set.
				array[size] = null;
			}
		}
		ArrayUtils.copyObjects(values, array, 0, 0, size);
		return array;
	}

	@Override
	public Object[] toArray() {
		// Copies only the used slots and leaves out the spare capacity.
		return ArrayUtils.copyOfRange(values,0,size);
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object instanceof Set) {
			Set<?> set = (Set<?>) object;
			if (size != set.size()) {
				return false;
			}
			// A set whose contains throws on null or on this element type is treated as not equal.
			try {
				for (int i = 0; i < size; i++) {
					V value = (V) values[i];
					if (!set.contains(value)) {
						return false;
					}
				}
			} catch (NullPointerException | ClassCastException e) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		final int[] hashes = this.hashes;
		int result = 0;
		// Sums the stored hashes, with null counting as 0, which follows the Set hashCode
		// contract, so equal sets hash alike across implementations.
		for (int i = 0, s = size; i < s; i++) {
			result += hashes[i];
		}
		return result;
	}

	@Override
	public String toString() {
		if (isEmpty()) {
			return "{}";
		}
		// The initial capacity allows about 14 characters per element.
		StringBuilder buffer = new StringBuilder(14 * size);
		buffer.append('{');
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				buffer.append(", ");
			}
			Object value = values[i];
			// Prints a reference to the set itself as a label instead of recursing into its own
			// toString.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Set)");
			}
		}
		buffer.append('}');
		return buffer.toString();
	}

	@Override
	public Iterator<V> iterator() {
		return new ArraySetIterator<V>(this);
	}

}
