/*
 * One callback whose behaviour is picked by type: 0 cancels the target, 1 completes it with Unit,
 * and any other value maps a matrix through the target's coordinates. The target is cast on each
 * call, so its class must match the type chosen at construction.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchFunction implements Callback3 {
   public final int type;
   public final Object target;

   public DispatchFunction(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.type) {
         case 0:
            this.cancelTarget((Throwable)value);
            return Unit.INSTANCE;
         case 1:
            this.completeTarget((Throwable)value);
            return Unit.INSTANCE;
         default:
            this.mapMatrix((MatrixValues)value);
            return Unit.INSTANCE;
      }
   }

   /**
    * The cause argument is not read; only the cast and the cancel call take effect.
    */
   public final void cancelTarget(Throwable cause) {
      ((Cancellable)this.target).cancel();
   }

   public final void completeTarget(Throwable cause) {
      ((Completable)this.target).complete(Unit.INSTANCE);
   }

   /**
    * Does nothing while the coordinates are invalid; otherwise the matrix's own values array, not
    * a copy, is passed to mapInto on the owner that requireOwner finds for them.
    */
   public final void mapMatrix(MatrixValues matrix) {
      float[] values = matrix.values;
      TimelineSource coordinates = (TimelineSource)this.target;
      if (coordinates.isValid()) {
         Checks.requireOwner(coordinates).mapInto(coordinates, values);
      }

   }
}
