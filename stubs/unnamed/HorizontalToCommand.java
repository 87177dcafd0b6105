// Stand-in for the renamed Compose path node HorizontalTo (a line or move).
package unnamed;

public final class HorizontalToCommand extends BitFlags {
    public final float x;

    public HorizontalToCommand(float x) {
        super(3);
        this.x = x;
    }
}
