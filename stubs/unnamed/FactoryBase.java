// Stand-in for the renamed Compose CompositionLocal: a key whose default value comes from a factory.
package unnamed;

public abstract class FactoryBase {
    public final Supplier defaultFactory;

    public FactoryBase(Supplier defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value this local is provided with. */
    public abstract FactoryEntry create(Object value);

    public final FactoryEntry provides(Object value) {
        return create(value);
    }

    public Object defaultValue() {
        return defaultFactory.get();
    }
}
