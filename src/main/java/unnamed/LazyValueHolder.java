/*
 * Property delegate that returns whatever its lazy slot, built by Critical.lazy from the
 * initializer, yields; the property reference is ignored.
 */
package unnamed;

public final class LazyValueHolder implements LazyDelegate {
    public final LazySlot lazyValue;

    public LazyValueHolder(Supplier initializer) {
        this.lazyValue = Critical.lazy(initializer);
    }

    @Override
    public final Object getValue(PropertyRef property) {
        return this.lazyValue.getValue();
    }
}
