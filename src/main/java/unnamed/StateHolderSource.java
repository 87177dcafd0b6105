/*
 * A mutable state holder that also exposes an EqualityPolicy through equalityComparator.
 */
package unnamed;

public interface StateHolderSource extends MutableStateHolder {
    EqualityPolicy equalityComparator();
}
