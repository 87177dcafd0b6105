// Stand-in: Compose's Ruler under a renamed name: a named line a layout can provide a position for.
package unnamed;

public final class Ruler {
    public final String name;

    public Ruler(String name) {
        this.name = name;
    }
}
