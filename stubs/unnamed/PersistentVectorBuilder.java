// Stand-in for a renamed persistent-vector builder: edits a plain copy, then builds by appending.
package unnamed;

public final class PersistentVectorBuilder extends ListBuilder {
    public final AbstractImmutableList source;

    public PersistentVectorBuilder(AbstractImmutableList source, Object[] root, Object[] tail, int shift) {
        addAll(source);
        this.source = source;
    }

    /** Removes every element the predicate accepts; true if any was removed. */
    public boolean y(Callback3 predicate) {
        return removeIf(e -> (Boolean) predicate.invoke(e));
    }

    @Override
    public AbstractImmutableList build() {
        AbstractImmutableList list = TrailingArrayList.EMPTY;
        for (Object element : this) list = list.appendOne(element);
        return list;
    }
}
