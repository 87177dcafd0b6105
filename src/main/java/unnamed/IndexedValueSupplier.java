/*
 * On each get(), reads the item at a fixed index from the ListHolder currently stored in the
 * owner's value, so later replacements of that value are seen.
 */
package unnamed;

public final class IndexedValueSupplier implements Supplier {
    public final ProfileHolder owner;
    public final int index;

    public IndexedValueSupplier(ProfileHolder owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object get() {
        ListHolder holder = (ListHolder) this.owner.value;
        return holder.items.get(this.index);
    }
}
