// Stand-in for the renamed Compose path node RelativeVerticalTo (a line or move).
package unnamed;

public final class RelativeVerticalToCommand extends BitFlags {
    public final float dy;

    public RelativeVerticalToCommand(float dy) {
        super(3);
        this.dy = dy;
    }
}
