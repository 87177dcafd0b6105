// Stand-in for Compose's measure scope under the name the box placement casts to.
package unnamed;

public interface LayoutScope extends MeasureScope {
}
