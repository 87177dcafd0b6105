// Stand-in for the renamed Compose path node RelativeReflectiveQuadTo (a quad).
package unnamed;

public final class RelativeReflectiveQuadToCommand extends BitFlags {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadToCommand(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }
}
