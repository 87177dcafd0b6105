// Stand-in for the renamed Compose path node VerticalTo (a line or move).
package unnamed;

public final class VerticalToCommand extends BitFlags {
    public final float y;

    public VerticalToCommand(float y) {
        super(3);
        this.y = y;
    }
}
