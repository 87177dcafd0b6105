/*
 * Supplies the current wall-clock time in milliseconds as a boxed Long through one shared instance
 * registered as a reference to System.currentTimeMillis.
 */
package unnamed;

public final class CurrentTimeSupplier extends MethodReference implements Supplier {
    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object get() {
        Long now = System.currentTimeMillis();
        return now;
    }

    public CurrentTimeSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
