// Stand-in for Compose's placement scope under the name the wrap-content placement casts to.
package unnamed;

public class Placement extends PlacementScope {
    /** Places placeable at a packed position (x high 32 bits, y low 32). */
    public static void placeAt(Placement scope, Placeable placeable, long position) {
        PlacementScope.place(scope, placeable, position);
    }
}
