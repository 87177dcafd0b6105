// Stand-in: a composable slot taking a value provider.
package unnamed;

public interface Slot {
    void compose(ValueProvider provider, Composer composer, int changed);
}
