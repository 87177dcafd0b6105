// Stand-in: an obfuscated name of Compose's Placeable as its placement lambdas read it (e = width, i = apparent-to-real offset, k0 = placeAt).
package unnamed;

public class ty0 extends Placeable {
    public final int e;
    public long i;

    public ty0(int width, int height) {
        super(width, height);
        this.e = width;
    }

    public void k0(long position, float zIndex, Object layerBlock) {
        new PlacementScope().place(this, (int) (position >> 32), (int) position);
    }
}
