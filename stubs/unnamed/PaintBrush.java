// Stand-in for Compose's Brush: sets a paint for a size and alpha.
package unnamed;

public interface PaintBrush {
    void applyTo(float alpha, long size, PaintWrapper paint);
}
