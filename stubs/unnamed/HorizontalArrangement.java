// Stand-in for Compose's Arrangement.Horizontal as a token: children packed to the start (kind 0) or the end (kind 1) of a row.
package unnamed;

public final class HorizontalArrangement {
    public final int kind;

    public HorizontalArrangement(int kind) {
        this.kind = kind;
    }
}
