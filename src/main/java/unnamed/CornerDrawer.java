/*
 * Draws one horizontal line across the full width of the scope. The stroke width equals the radius
 * in pixels, and the line is centred half a stroke below the top, so the whole stroke sits inside
 * the top edge.
 */
package unnamed;

public final class CornerDrawer implements Callback3 {
   public final float cornerRadius;
   public final long brushColor;

   public CornerDrawer(float cornerRadius, long brushColor) {
      super();
      this.cornerRadius = cornerRadius;
      this.brushColor = brushColor;
   }

   public final Object invoke(Object receiver) {
      DrawingScope scope = (DrawingScope)receiver;
      float radius = this.cornerRadius;
      float strokeWidth = scope.toPx(radius);
      float startY = scope.toPx(radius) / 2.0F;
      // Packs x = 0 into the high 32 bits and y into the low 32 bits, both as raw float bits.
      long start = (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(startY) & 4294967295L;
      float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
      float endY = scope.toPx(radius) / 2.0F;
      long widthBits = Float.floatToRawIntBits(width);
      long end = Float.floatToRawIntBits(endY) & 4294967295L | widthBits << 32;
      DrawingScope.drawLine(scope, this.brushColor, start, end, strokeWidth, 0, 496);
      return UnitMarker.INSTANCE;
   }
}
