// Stand-in for an obfuscated Compose scatter set: elements in b, one metadata byte per slot in a (0x80 empty, 0xFE removed).
package unnamed;

public final class tp0 {
    public ObjectIntTable table = new ObjectIntTable(1);
    public long[] a = table.metadata;
    public Object[] b = table.keys;

    /** Adds element; true if it was absent. */
    public boolean a(Object element) {
        if (contains(element)) return false;
        table.set(element, 1);
        a = table.metadata;
        b = table.keys;
        return true;
    }

    public boolean contains(Object element) {
        for (int slot = 0; slot < table.capacity(); slot++) {
            if (((a[slot >> 3] >>> ((slot & 7) * 8)) & 0xFF) < 0x80 && b[slot].equals(element)) return true;
        }
        return false;
    }

    /** Removes element; true if it was present. */
    public boolean k(Object element) {
        for (int slot = 0; slot < table.capacity(); slot++) {
            if (((a[slot >> 3] >>> ((slot & 7) * 8)) & 0xFF) < 0x80 && b[slot].equals(element)) {
                a[slot >> 3] |= 0xFEL << ((slot & 7) * 8);
                b[slot] = null;
                table.size--;
                return true;
            }
        }
        return false;
    }

    /** Removes the element in slot (removeElementAt). */
    public void l(int slot) {
        a[slot >> 3] |= 0xFEL << ((slot & 7) * 8);
        b[slot] = null;
        table.size--;
    }

    /** Whether the set holds any element. */
    public boolean h() {
        return table.size != 0;
    }

    public void b() {
        table = new ObjectIntTable(1);
        a = table.metadata;
        b = table.keys;
    }
}
