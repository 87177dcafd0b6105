/*
 * Read-only list over an array of enum constants, where slot i is expected to hold the constant
 * whose ordinal is i. contains, indexOf and lastIndexOf use the ordinal as a direct index instead
 * of scanning, so each of them takes constant time.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumEntriesList extends IndexedList implements EnumEntryCollection, RandomAccess, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(final Enum[] entries) {
        super(0);
        this.entries = entries;
    }

    public final boolean contains(final Object o) {
        if (!(o instanceof Enum)) {
            return false;
        }
        final Enum enum1 = (Enum)o;
        final int ordinal = enum1.ordinal();
        Enum enum2;
        // A match needs the ordinal to be in range and the slot to hold the very same instance, so
        // a constant of another enum with the same ordinal fails. Example: with entries {A, B},
        // querying B reads entries[1] and matches.
        if (ordinal >= 0 && ordinal < this.entries.length) {
            enum2 = this.entries[ordinal];
        }
        else {
            enum2 = null;
        }
        return enum2 == enum1;
    }

    public final Object get(final int n) {
        final int length = this.entries.length;
        if (n >= 0 && n < length) {
            return this.entries[n];
        }
        // An out-of-range index builds a message from the index and the size and passes it to
        // ExceptionThrower; the null return is reached only if that call returns.
        ExceptionThrower.throwIndexOutOfBounds(GattCloser.concatInts(n, length, "index: ", ", size: "));
        return null;
    }

    public final int indexOf(final Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        final Enum enum1 = (Enum)o;
        final int ordinal = enum1.ordinal();
        Enum enum2;
        if (ordinal >= 0 && ordinal < this.entries.length) {
            enum2 = this.entries[ordinal];
        }
        else {
            enum2 = null;
        }
        int n = -1;
        if (enum2 == enum1) {
            n = ordinal;
        }
        return n;
    }

    public final int lastIndexOf(final Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        final Enum enum1 = (Enum)o;
        final int ordinal = enum1.ordinal();
        Enum enum2;
        if (ordinal >= 0 && ordinal < this.entries.length) {
            enum2 = this.entries[ordinal];
        }
        else {
            enum2 = null;
        }
        // This gives the same answer as indexOf, because only the ordinal's slot is ever examined.
        int n = -1;
        if (enum2 == enum1) {
            n = ordinal;
        }
        return n;
    }

    public final int size() {
        return this.entries.length;
    }
}
