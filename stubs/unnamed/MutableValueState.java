// Stand-in: a renamed alias of MutableStateHolder.
package unnamed;

public interface MutableValueState extends MutableStateHolder {
}
