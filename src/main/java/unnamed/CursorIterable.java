/*
 * Adapts a cv for for-each loops: each iterator() call returns a fresh bv over the same source.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CursorIterable implements Iterable, KMappedMarker {
   public final cv source;

   public CursorIterable(cv source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      return new bv(this.source);
   }
}
