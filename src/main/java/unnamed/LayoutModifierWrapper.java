/*
 * Layout modifier node that measures by handing the scope, measurable and wrapped constraints to
 * measureBlock, which must be assigned first since nothing here sets it.
 */
package unnamed;

public final class LayoutModifierWrapper extends Node implements LayoutModifier {
   public SuspendFunction3 measureBlock;

   @Override
   public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
      return (MeasureResult)this.measureBlock.invoke(scope, measurable, new Constraints(constraints));
   }

   @Override
   public final String toString() {
      return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
   }
}
