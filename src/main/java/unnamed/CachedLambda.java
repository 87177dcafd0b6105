/*
 * Function body driven through the composer o80. It decides whether the scope changed, then keeps
 * an x9 callback built from source, key and cache in the composer and passes it with the scope to
 * rememberUpdatedCallback. It then records the scope's value a under key in cache's entries and
 * calls sink with an AnimatedContentScope, the key and the composer. Remembered values are read
 * with L and stored with f0, and tp.a marks an empty slot, so the order of L calls ties each value
 * to its slot.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A three-argument function taking a scope, a composer and a changed-bits int, and always
 * returning Unit.INSTANCE.
 */
public final class CachedLambda extends AbstractFunction implements Function3 {
   public final SnapshotStateList source;
   public final Object key;
   public final AnimatedContentTransitionScope cache;
   public final uo sink;

   public CachedLambda(SnapshotStateList source, Object key, AnimatedContentTransitionScope cache, uo sink) {
      super(3);
      this.source = source;
      this.key = key;
      this.cache = cache;
      this.sink = sink;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)first;
      o80 composer = (o80)second;
      int changed = ((Number)third).intValue();
      // With neither bit of 6 set, the scope's change status is not yet known, so it is computed
      // here: 4 marks it different and 2 marks it the same. Example: changed=0 and f(scope) true
      // gives changed=4.
      if ((changed & 6) == 0) {
         boolean differs;
         if ((changed & 8) == 0) {
            differs = composer.f(scope);
         } else {
            differs = composer.h(scope);
         }

         changed |= differs ? 4 : 2;
      }

      // Bit 1, and whether the bits under mask 19 differ from 18, are passed to composer.O.
      // Example: changed=18 passes 0 and false. When O returns false the body is skipped and R is
      // called instead.
      if (composer.O(changed & 1, (changed & 19) != 18)) {
         SnapshotStateList source = this.source;
         boolean invalid = composer.f(source);
         Object key = this.key;
         invalid = invalid | composer.h(key);
         AnimatedContentTransitionScope cache = this.cache;
         invalid = invalid | composer.h(cache);
         Object remembered = composer.L();
         g91 empty = tp.a;
         // The x9 is rebuilt and stored with f0 when source, key or cache compare different, or
         // when the slot still holds tp.a. Otherwise the stored callback is reused as it stands.
         if (invalid || remembered == empty) {
            remembered = new x9(source, key, cache, 0);
            composer.f0(remembered);
         }

         ComposeUtilsKt.rememberUpdatedCallback(scope, (r70)remembered, composer);
         sp0 entries = cache.c;
         scope.getClass();
         // The cast to AnimatedVisibilityScopeImpl means a scope of any other class fails here
         // with ClassCastException, and the getClass call before it turns a null scope into a
         // NullPointerException.
         entries.l(key, ((AnimatedVisibilityScopeImpl)scope).a);
         Object holder = composer.L();
         // The AnimatedContentScope holder is created once, then reused on later runs.
         if (holder == empty) {
            holder = new AnimatedContentScope();
            composer.f0(holder);
         }

         this.sink.n((AnimatedContentScope)holder, key, composer, 0);
      } else {
         composer.R();
      }

      return Unit.INSTANCE;
   }
}
