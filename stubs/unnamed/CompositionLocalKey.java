// Stand-in: a renamed composition-local type (see FactoryBase).
package unnamed;

public abstract class CompositionLocalKey extends FactoryBase {
    public CompositionLocalKey(Supplier defaultFactory) {
        super(defaultFactory);
    }
}
