/*
 * Holds one shared AtomicInteger that starts at zero, plus two static helpers: wrap passes
 * straight to withElement, which wraps block and flag in a new bc and hands it to base.c.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicCounterHolder {
   public static final AtomicInteger counter = new AtomicInteger(0);

   public static final wn0 withElement(wn0 base, boolean flag, r70 block) {
      return base.c(new bc(block, flag));
   }

   /** withElement under the name the style defaults call. */
   public static final wn0 wrap(wn0 base, boolean flag, r70 block) {
      return withElement(base, flag, block);
   }
}
