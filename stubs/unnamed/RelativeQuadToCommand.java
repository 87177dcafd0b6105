// Stand-in for the renamed Compose path node RelativeQuadTo (a quad).
package unnamed;

public final class RelativeQuadToCommand extends BitFlags {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadToCommand(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }
}
