/*
 * One Iterator type covering three sources, chosen by constructor and recorded in kind. Kind 0
 * pulls elements from an e20: the first comes from its c and each later one from b.i applied to
 * the previous element, until one is null. Kind 1 forwards to the SequenceIterator built from a
 * vp0 by RetryRunner.D. Kind 2 follows links through a Map, starting at a given element and moving
 * to each entry's jk0.b. Kinds 0 and 2 reject remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class PersistentIterator implements Iterator, KMappedMarker {
   public final int kind;
   public final Object owner;
   /**
    * For kind 0, index is a state: -2 before the first fetch, -1 when the next element must be
    * fetched, 1 when current holds an unreturned element, and 0 once the source is exhausted. For
    * kind 2 it counts the elements already returned.
    */
   public int index;
   public Object current;

   public PersistentIterator(vp0 owner) {
      this.kind = 1;
      this.owner = owner;
      this.index = -1;
      this.current = RetryRunner.D(new up0(owner, this, null));
   }

   public PersistentIterator(e20 owner) {
      this.kind = 0;
      this.owner = owner;
      this.index = -2;
   }

   public PersistentIterator(Object first, Map owner) {
      this.kind = 2;
      this.current = first;
      this.owner = owner;
   }

   public void advance() {
      e20 generator = (e20)this.owner;
      Object next;
      if (this.index == -2) {
         next = ((g70)generator.c).a();
      } else {
         Object previous = this.current;
         previous.getClass();
         next = generator.b.i(previous);
      }

      this.current = next;
      // A null from the generator ends iteration, so kind 0 cannot yield null elements.
      this.index = next == null ? 0 : 1;
   }

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
         case 0:
            if (this.index < 0) {
               this.advance();
            }

            return this.index == 1;
         case 1:
            return ((SequenceIterator)this.current).hasNext();
         default:
            if (this.index < ((Map)this.owner).size()) {
               return true;
            }

            return false;
      }
   }

   @Override
   public final Object next() {
      Object result = null;
      switch (this.kind) {
         case 0:
            if (this.index < 0) {
               this.advance();
            }

            if (this.index != 0) {
               result = this.current;
               result.getClass();
               // Resetting to -1 makes the next hasNext or next call fetch the successor of the
               // element just returned, so the generator runs lazily, one element ahead at most.
               this.index = -1;
            } else {
               ExceptionThrower.throwNoSuchElement();
            }

            return result;
         case 1:
            return ((SequenceIterator)this.current).next();
         default:
            // Kind 2 stops after the map's size in steps, counted in index, and does not look for
            // an end marker in the links.
            if (this.hasNext()) {
               result = this.current;
               ++this.index;
               // Every element must still be a key in the map. A missing entry means its hash
               // changed after insertion, which is reported as ConcurrentModificationException.
               Object link = ((Map)this.owner).get(result);
               if (link == null) {
                  throw new ConcurrentModificationException("Hash code of an element (" + result
                          + ") has changed after it was added to the persistent set.");
               }

               this.current = ((jk0)link).b;
            } else {
               ExceptionThrower.throwNoSuchElement();
            }

            return result;
      }
   }

   @Override
   public final void remove() {
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            if (this.index != -1) {
               ((vp0)this.owner).f.l(this.index);
               this.index = -1;
            }

            return;
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
