// Stand-in for kotlin.Lazy under a second renamed name; LazyValue extends it.
package unnamed;

public interface LazySlot<T> extends kotlin.Lazy<T> {
}
