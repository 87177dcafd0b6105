// Stand-in: the measure policy as Compose's IntrinsicsPolicy hands it out (intrinsics with a coordinator as scope).
package unnamed;

public interface ColorScheme extends MeasurePolicy {
}
