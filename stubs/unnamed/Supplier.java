// Stand-in for kotlin.jvm.functions.Function0 in its renamed form (get()).
package unnamed;

public interface Supplier {
    Object get();
}
