// Stand-in: a measured, placeable thing as the layout code names it (Compose's Placeable role); a coordinator's measure returns itself.
package unnamed;

public class Bounds extends Placeable {
    public Bounds() {
        super(0, 0);
    }
}
