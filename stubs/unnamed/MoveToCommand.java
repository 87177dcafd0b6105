// Stand-in for the renamed Compose path node MoveTo (a line or move).
package unnamed;

public final class MoveToCommand extends BitFlags {
    public final float x;
    public final float y;

    public MoveToCommand(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }
}
