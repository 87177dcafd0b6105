/*
 * Comparator that first asks its delegate and breaks ties with a key chosen by mode. Mode 0
 * compares JsonField sortKey values with compareNullable. Mode 1 compares Modifiers layout values
 * with Layout2.ORDER. Any other mode compares Modifiers rank values. The one-argument constructor
 * always uses mode 1.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
  public final int mode;
  public final Comparator delegate;

  public ChainedComparator(Comparator obj, int i) {
    this.mode = i;
    this.delegate = obj;
  }

  @Override
  public final int compare(Object a, Object b) {
    int mode = this.mode;
    Comparator obj = this.delegate;
    switch (mode) {
      case 0:
        // In mode 0 the delegate must be a PrimaryComparator, otherwise the cast fails.
        int iCompare = ((PrimaryComparator) obj).compare(a, b);
        return iCompare == 0 ? ComposeHelpers.compareNullable((Comparable) ((JsonField) a).sortKey, (Comparable) ((JsonField) b).sortKey) : iCompare;
      case 1:
        int iCompare2 = obj.compare(a, b);
        return iCompare2 == 0 ? Layout2.ORDER.compare(((Modifiers) a).layout, ((Modifiers) b).layout) : iCompare2;
      default:
        // In other modes the delegate is itself a ChainedComparator, so tie-breakers stack: its
        // whole chain runs first, then rank.
        int iCompare3 = ((ChainedComparator) obj).compare(a, b);
        return iCompare3 == 0 ? ComposeHelpers.compareNullable(Integer.valueOf(((Modifiers) a).rank), Integer.valueOf(((Modifiers) b).rank)) : iCompare3;
    }
  }

  public ChainedComparator(Comparator comparator) {
    this.mode = 1;
    this.delegate = comparator;
  }
}
