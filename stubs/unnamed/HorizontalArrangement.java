// Stand-in: Compose's Arrangement.Horizontal token (0 start, 1 center), read by the host as an alignment.
package unnamed;

public final class HorizontalArrangement {
    public final int kind;

    public HorizontalArrangement(int kind) {
        this.kind = kind;
    }
}
