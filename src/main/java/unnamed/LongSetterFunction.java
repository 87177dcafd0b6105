/*
 * Callback that takes a long and renders with it: the draw target is read from receiver at call
 * time, required to be non-null, and passed with the stored size, paint, shader and callback to
 * RetryRunner.render. Unboxing means a null argument fails before any rendering.
 */
package unnamed;

import kotlin.Unit;
import java.util.Objects;

public final class LongSetterFunction implements Callback3 {
   public final Ref receiver;
   public final float size;
   public final PaintSpec paint;
   public final AnimationState shader;
   public final Callback3 callback;

   public LongSetterFunction(Ref receiver, float size, PaintSpec paint, AnimationState shader, Callback3 callback) {
      this.receiver = receiver;
      this.size = size;
      this.paint = paint;
      this.shader = shader;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      this.applyValue((Long)value);
      return Unit.INSTANCE;
   }

   public final void applyValue(long value) {
      // Read on each call rather than at construction, so the Ref may be filled after this object
      // is built.
      Object target = this.receiver.element;
      Objects.requireNonNull(target);
      DrawTarget drawTarget = (DrawTarget)target;
      float size = this.size;
      PaintSpec paint = this.paint;
      AnimationState shader = this.shader;
      Callback3 callback = this.callback;
      RetryRunner.render(drawTarget, value, size, paint, shader, callback);
   }
}
