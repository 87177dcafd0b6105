// Stand-in for the renamed Compose ColorFilter as painters take it: an android ColorFilter.
package unnamed;

public class TintFilter {
    public final android.graphics.ColorFilter nativeFilter;

    public TintFilter(android.graphics.ColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
