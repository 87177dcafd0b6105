/*
 * Wraps one Entry and prints it as Removed[entry]; String.valueOf renders a null entry as null.
 */
package unnamed;

public final class RemovedEntry {
    public final Entry entry;

    public RemovedEntry(Entry entry) {
        this.entry = entry;
    }

    @Override
    public final String toString() {
        return "Removed[" + String.valueOf(this.entry) + "]";
    }
}
