// Stand-in: a renamed composition local (as FactoryHolder): kind 0 is provided with the structural policy and can be overridden.
package unnamed;

public final class LocalKey extends CompositionLocalKey {
    public final int kind;

    public LocalKey(Supplier defaultFactory, int kind) {
        super(defaultFactory);
        this.kind = kind;
    }

    @Override
    public FactoryEntry create(Object value) {
        return kind == 0 ? new FactoryEntry(this, value, value == null, ConfigSource.DEFAULT, true) : new FactoryEntry(this, value, value == null, null, false);
    }
}
