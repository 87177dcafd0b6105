// Stand-in: the progress indicator's colours as ComposableContent hands them on.
package unnamed;

public class ProgressScope extends ProgressColors {
}
