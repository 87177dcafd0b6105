/*
 * Implements the atomic helper operations with five field updaters supplied by the caller, one for
 * each field touched. The two put methods write with lazySet, an ordered store without a full
 * fence. The three cas methods share one loop. It tries compareAndSet, and if that fails while the
 * field still holds expect, it tries again. It returns false only once the field holds some other
 * value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicQueueUpdaters extends AtomicHelperBase {
   /**
    * Each updater must target the field its method reads or writes. The constructor takes them in
    * the order thread, next, prev, state, value, which is not the order of these fields.
    */
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater prevUpdater;
   public final AtomicReferenceFieldUpdater stateUpdater;
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   public AtomicQueueUpdaters(
      AtomicReferenceFieldUpdater threadUpdater,
      AtomicReferenceFieldUpdater nextUpdater,
      AtomicReferenceFieldUpdater prevUpdater,
      AtomicReferenceFieldUpdater stateUpdater,
      AtomicReferenceFieldUpdater valueUpdater
   ) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.prevUpdater = prevUpdater;
      this.stateUpdater = stateUpdater;
      this.valueUpdater = valueUpdater;
   }

   @Override
   public void putNext(Waiter waiter, Waiter next) {
      this.nextUpdater.lazySet(waiter, next);
   }

   @Override
   public void putThread(Waiter waiter, Thread thread) {
      this.threadUpdater.lazySet(waiter, thread);
   }

   @Override
   public boolean casListeners(FutureState future, Listener expect) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.stateUpdater;
         // Whatever the caller expects to see, a successful swap always stores Listener.TOMBSTONE
         // rather than a value given by the caller.
         if (updater.compareAndSet(future, expect, Listener.TOMBSTONE)) {
            return true;
         }
      } while(updater.get(future) == expect);

      return false;
   }

   @Override
   public boolean casValue(FutureState future, Object expect, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.valueUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while(updater.get(future) == expect);

      return false;
   }

   @Override
   public boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
      AtomicReferenceFieldUpdater updater;
      do {
         // Waiter swaps read and write the field behind prevUpdater.
         updater = this.prevUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            return true;
         }
      } while(updater.get(future) == expect);

      return false;
   }
}
