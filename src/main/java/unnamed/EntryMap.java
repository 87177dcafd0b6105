/*
 * ScopedViewModel that holds an insertion-ordered LinkedHashMap of entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryMap extends ScopedViewModel {
  public final LinkedHashMap entries = new LinkedHashMap();
}
