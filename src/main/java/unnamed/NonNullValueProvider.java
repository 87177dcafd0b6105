/*
 * Supplies the current value of a MutableStateHolder through g70.a and picks by kind how to read
 * it. Kind 2 reads a Boolean. Kinds 0, 1 and every other value read a TimelineSource that must be
 * present, and a null is reported through dd0.d and ExceptionThrower.throwEmptyState.
 */
package unnamed;

public final class NonNullValueProvider implements g70 {
   public final int kind;
   public final MutableStateHolder source;

   public NonNullValueProvider(MutableStateHolder source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object a() {
      TimelineSource result = null;
      he1 state = this.source;
      switch (this.kind) {
         case 0: {
            TimelineSource value = (TimelineSource)state.getValue();
            if (value != null) {
               result = value;
            } else {
               // result is returned as null only if throwEmptyState returns instead of throwing.
               dd0.d("Required value was null.");
               ExceptionThrower.throwEmptyState();
            }

            return result;
         }
         case 1: {
            TimelineSource value = (TimelineSource)state.getValue();
            if (value != null) {
               result = value;
            } else {
               dd0.d("Required value was null.");
               ExceptionThrower.throwEmptyState();
            }

            return result;
         }
         case 2: {
            // Kind 2 unboxes the Boolean, so a null value fails with NullPointerException rather
            // than the empty-state error of the other kinds.
            Boolean value = (Boolean)state.getValue();
            value.booleanValue();
            return value;
         }
         default: {
            TimelineSource value = (TimelineSource)state.getValue();
            if (value != null) {
               result = value;
            } else {
               dd0.d("Required value was null.");
               ExceptionThrower.throwEmptyState();
            }

            return result;
         }
      }
   }
}
