/*
 * create wraps the object in a FactoryEntry and records whether that object is null. Kind 0 also
 * attaches ConfigSource.DEFAULT and true, while every other kind passes null and false.
 */
package unnamed;

public final class FactoryHolder extends FactoryBase {
    public final int kind;

    public FactoryHolder(final Supplier supplier, final int kind) {
        super(supplier);
        this.kind = kind;
    }

    @Override
    public final FactoryEntry create(final Object o) {
        switch (this.kind) {
            default: {
                return new FactoryEntry(this, o, o == null, null, false);
            }
            case 0: {
                return new FactoryEntry(this, o, o == null, ConfigSource.DEFAULT, true);
            }
        }
    }
}
