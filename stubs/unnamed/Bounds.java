// Stand-in: what a coordinator's measure returns (Compose's Placeable role).
package unnamed;

public interface Bounds {
}
