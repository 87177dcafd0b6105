// Stand-in for the renamed Compose path node RelativeMoveTo (a line or move).
package unnamed;

public final class RelativeMoveToCommand extends BitFlags {
    public final float dx;
    public final float dy;

    public RelativeMoveToCommand(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }
}
