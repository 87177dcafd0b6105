// Stand-in for the renamed Compose path node RelativeHorizontalTo (a line or move).
package unnamed;

public final class RelativeHorizontalToCommand extends BitFlags {
    public final float dx;

    public RelativeHorizontalToCommand(float dx) {
        super(3);
        this.dx = dx;
    }
}
