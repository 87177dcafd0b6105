// Stand-in for Compose's placement scope under the name the box placement casts to.
package unnamed;

public class PlacingScope extends PlacementScope {
}
