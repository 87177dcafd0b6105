/*
 * Provides a read-only map entry with next and previous links, for chaining entries in order.
 * Equality needs equal keys and the very same value instance, the hash is the XOR of both hashes,
 * and setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    public final EntryKey key;
    public final EntryValue value;
    public LinkedMapEntry next;
    public LinkedMapEntry previous;

    public LinkedMapEntry(EntryKey key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LinkedMapEntry) {
            LinkedMapEntry other = (LinkedMapEntry) o;
            if (this.key.equals(other.key)) {
                // Keys are compared with equals, but values are compared by reference.
                return this.value == other.value;
            }
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        // XOR of the key and value hashes, so swapping which object is key and which is value
        // gives the same hash.
        return this.value.hashCode() ^ keyHash;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
