// Stand-in for the renamed Compose PainterNode: the painter, alignment, scale, alpha and colour filter a PainterElement gives it.
package unnamed;

public final class PainterNode extends Node {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public LongCombiner alignment;
    public ContentScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;
}
