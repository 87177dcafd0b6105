/*
 * Turns left, top, right and bottom edges into ViewStructure dimensions, with zero scroll and a
 * width and height taken from the edge differences.
 */
package unnamed;

import android.view.ViewStructure;

public final class SetDimensionsFunction extends LambdaBase implements QuadFunction {
   public final ViewStructure structure;

   public SetDimensionsFunction(ViewStructure structure) {
      super(4);
      this.structure = structure;
   }

   public final Object invoke(Object left, Object top, Object right, Object bottom) {
      int leftPx = ((Number)left).intValue();
      int topPx = ((Number)top).intValue();
      int rightPx = ((Number)right).intValue();
      int bottomPx = ((Number)bottom).intValue();
      // For example, edges 10, 20, 110 and 70 give a width of 100 and a height of 50.
      this.structure.setDimens(leftPx, topPx, 0, 0, rightPx - leftPx, bottomPx - topPx);
      return UnitMarker.INSTANCE;
   }
}
