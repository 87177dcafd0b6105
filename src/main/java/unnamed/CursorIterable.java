package unnamed;

import java.util.Iterator;

public final class CursorIterable implements Iterable, lg0 {
   public final cv source;

   public CursorIterable(cv source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      return new bv(this.source);
   }
}
