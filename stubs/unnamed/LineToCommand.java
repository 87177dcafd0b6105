// Stand-in for the renamed Compose path node LineTo (a line or move).
package unnamed;

public final class LineToCommand extends BitFlags {
    public final float x;
    public final float y;

    public LineToCommand(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }
}
