// Stand-in for the renamed Compose path node RelativeLineTo (a line or move).
package unnamed;

public final class RelativeLineToCommand extends BitFlags {
    public final float dx;
    public final float dy;

    public RelativeLineToCommand(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }
}
