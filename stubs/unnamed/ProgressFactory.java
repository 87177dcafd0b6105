// Stand-in: Compose's rowMeasurePolicy under the progress indicator's name.
package unnamed;

public final class ProgressFactory {
    public static ProgressState a(Object arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new ProgressState(LayoutPolicy.ROW, arrangement, verticalAlignment);
    }
}
