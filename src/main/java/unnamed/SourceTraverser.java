/*
 * Base for traversers that search a SourceInfo tree for an id and record a SourceEntry in children
 * along the found path. Subclasses supply the visit, finish and result callbacks.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SourceTraverser {

  public final Object children;

  /**
   * Any api other than 1 makes children an ArrayList, which addEntry appends to.
   */
  public SourceTraverser(int api) {
    switch (api) {
      case 1:
        this.children = new Object();
        break;
      default:
        this.children = new ArrayList();
        break;
    }
  }

  public abstract void visitBegin(TraversalContext context);

  public abstract void visitEnd();

  public abstract void finish();

  public abstract Callback3 createResult(TraversalContext context);

  public abstract void visitCall(CallInfo call);

  /**
   * Depth-first search that matches leaves by identity. A node with null children counts as found
   * and records flags. On success, each enclosing level adds a bits-0 entry as the recursion
   * unwinds, innermost first. A match two levels down therefore adds three entries.
   */
  public boolean findSource(int flags, SourceInfo sourceInfo, Object sourceId) {
    ArrayList children = sourceInfo.children;
    if (children == null) {
      addEntry(flags, sourceInfo, null);
      return true;
    }

    int size = children.size();
    for (int i = 0; i < size; i = i + 1) {
      Object child = children.get(i);
      if (child instanceof LeafSourceInfo) {
        if (child == sourceId) {
          addEntry(0, sourceInfo, child);
          return true;
        }
      } else if (child instanceof SourceInfo) {
        if (findSource(flags, (SourceInfo) child, sourceId)) {
          addEntry(0, sourceInfo, child);
          return true;
        }
      } else {
        ExceptionThrower.throwIllegalStateWith(child, "Unexpected child source info ");
        return false;
      }
    }

    return false;
  }

  public void addEntry(int bits, SourceInfo sourceInfo, Object sourceId) {
    // Only bits is kept; sourceInfo and sourceId are not stored in the entry.
    SourceEntry entry = new SourceEntry(bits, null, null);
    ((ArrayList) children).add(entry);
  }

  public void addIfMatch(int left, Object right, SourceInfo sourceInfo, Object sourceId) {
    if (!ComparisonUtils.areEqual(right, Composer3.MARKER)) {
      return;
    }
    addEntry(left, sourceInfo, null);
  }

}
