/*
 * Draws a painter into a scope while caching alpha, color filter and layout direction, and calls
 * the apply hooks only when a value changes. The scope's canvas is inset on the right and bottom
 * so that its area matches the requested size. onDraw runs only for positive alpha and a positive
 * size. The inset is undone afterwards, also when onDraw throws.
 */
package unnamed;

public abstract class PainterBase {
   public PaintHandle paint;
   public TintFilter colorFilter;
   public float alpha = 1.0F;
   public LayoutDirectionValue layoutDirection = LayoutDirectionValue.Ltr;

   public final void draw(DrawingScope scope, long size, float alpha, TintFilter colorFilter) {
      if (this.alpha != alpha) {
         this.applyAlpha(alpha);
         this.alpha = alpha;
      }

      if (!Checks.areEqual(this.colorFilter, colorFilter)) {
         this.applyColorFilter(colorFilter);
         this.colorFilter = colorFilter;
      }

      LayoutDirectionValue direction = scope.getLayoutDirection();
      if (this.layoutDirection != direction) {
         this.layoutDirection = direction;
      }

      // Width and height are packed as float bits in the high and low 32 bits.
      float scopeWidth = Float.intBitsToFloat((int)(scope.getSize() >> 32));
      int widthBits = (int)(size >> 32);
      float dx = scopeWidth - Float.intBitsToFloat(widthBits);
      float scopeHeight = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
      int heightBits = (int)(size & 4294967295L);
      // For example, a 100 by 80 scope drawing at a size of 60 by 50 is inset by 40 on the right
      // and 30 at the bottom.
      float dy = scopeHeight - Float.intBitsToFloat(heightBits);
      ((CanvasTransform)scope.getContext().transform).inset(0.0F, 0.0F, dx, dy);
      // Zero or negative alpha skips drawing, but control still reaches the inset undo below.
      if (alpha > 0.0F) {
         try {
            if (Float.intBitsToFloat(widthBits) > 0.0F && Float.intBitsToFloat(heightBits) > 0.0F) {
               this.onDraw(scope);
            }
         } catch (Throwable e) {
            ((CanvasTransform)scope.getContext().transform).inset(-0.0F, -0.0F, -dx, -dy);
            throw e;
         }
      }

      ((CanvasTransform)scope.getContext().transform).inset(-0.0F, -0.0F, -dx, -dy);
   }

   public abstract void applyAlpha(float alpha);

   public abstract void applyColorFilter(TintFilter colorFilter);

   public abstract long getSize();

   public abstract void onDraw(DrawingScope scope);
}
