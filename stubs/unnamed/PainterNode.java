// Stand-in for the renamed Compose PainterNode: draws its painter scaled to fit and aligned in the draw scope.
package unnamed;

public final class PainterNode extends Node {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public LongCombiner alignment;
    public ContentScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    public void draw(DrawingScope scope) {
        long src = painter.getSize();
        float sw = Float.intBitsToFloat((int) (src >> 32));
        float sh = Float.intBitsToFloat((int) src);
        float dw = Float.intBitsToFloat((int) (scope.size >> 32));
        float dh = Float.intBitsToFloat((int) scope.size);
        float scale = Float.isNaN(sw) || sw <= 0f ? 1f : contentScale.scale(sw, sh, dw, dh);
        int w = Math.round(sw * scale);
        int h = Math.round(sh * scale);
        long offset = alignment.combine(((long) w << 32) | (h & 0xFFFFFFFFL), ((long) Math.round(dw) << 32) | (Math.round(dh) & 0xFFFFFFFFL), (nh0) scope.layoutDirection);
        scope.canvas.save();
        scope.canvas.translate((int) (offset >> 32), (int) offset);
        scope.canvas.scale(scale, scale);
        painter.draw(scope, src, alpha, colorFilter);
        scope.canvas.restore();
    }
}
