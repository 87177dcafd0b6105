/*
 * Packs many unrelated orderings into one comparator class, with the kind chosen at construction
 * selecting the branch in compare. The shared instances cover kinds 0 to 4: focus-tree order,
 * bounds left to right, depth deepest first, bounds right to left, and rows ordered top to bottom.
 * The other kinds order by timestamp, range start, characteristic id rank, depth shallowest first,
 * pair first element, map key or profile priority. Each branch casts both arguments to the type it
 * expects, so a comparator must only be used on lists of that type.
 */
package unnamed;

import java.time.Instant;
import java.util.Comparator;
import java.util.Map;

public final class NodeComparator implements Comparator, PrimaryComparator {
    public static final NodeComparator ancestorOrder = new NodeComparator(0);
    public static final NodeComparator boundsAscending = new NodeComparator(1);
    public static final NodeComparator depthDescending = new NodeComparator(2);
    public static final NodeComparator boundsDescending = new NodeComparator(3);
    public static final NodeComparator interactionOrder = new NodeComparator(4);
    /**
     * Selects the branch in compare; any value not matched by a case, for example 12, falls to the
     * default priority ordering.
     */
    public final int kind;

    public NodeComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        int compare;
        int i = this.kind;
        // Serves only kind 8, where it stays 1 for the rank of an "ninebot-uart" id on the
        // right-hand side.
        int j = 1;
        switch (i) {
            case 0:
                Source source = (Source) rhs;
                Source source2 = (Source) lhs;
                // When both sources can take focus they are ordered by position in the layout
                // tree; an eligible source sorts before an ineligible one; two ineligible sources,
                // or two on the same layout, compare as 0.
                if (ComparisonUtils.isEligibleForFocus(source2) && ComparisonUtils.isEligibleForFocus(source)) {
                    Layout2 firstLayout = Modifiers2.requireLayout(source2);
                    Layout2 secondLayout = Modifiers2.requireLayout(source);
                    if (!ComparisonUtils.areEqual(firstLayout, secondLayout)) {
                        // Ancestor chains are collected root first
                        Object[] firstPath = new Layout2[16];
                        int firstCount = 0;
                        // Each ancestor is inserted at index 0 after shifting the earlier entries
                        // right, so the array ends root first; for a node C under B under root A
                        // the path is [A, B, C].
                        for (Layout2 ancestor = firstLayout; ancestor != null; ancestor = ancestor.getParent()) {
                            int needed = firstCount + 1;
                            if (firstPath.length < needed) {
                                int length = firstPath.length;
                                // Capacity at least doubles, so chains deeper than 16 keep growing
                                // without a copy on every insertion.
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(firstPath, 0, grown, 0, length);
                                firstPath = grown;
                            }
                            if (firstCount != 0) {
                                System.arraycopy(firstPath, 0, firstPath, 0 + 1, firstCount + 0);
                            }
                            firstPath[0] = ancestor;
                            firstCount++;
                        }
                        Object[] secondPath = new Layout2[16];
                        int secondCount = 0;
                        for (Layout2 ancestor2 = secondLayout; ancestor2 != null; ancestor2 = ancestor2.getParent()) {
                            int needed2 = secondCount + 1;
                            if (secondPath.length < needed2) {
                                int length2 = secondPath.length;
                                Object[] grown2 = new Object[Math.max(needed2, length2 * 2)];
                                System.arraycopy(secondPath, 0, grown2, 0, length2);
                                secondPath = grown2;
                            }
                            if (secondCount != 0) {
                                System.arraycopy(secondPath, 0, secondPath, 0 + 1, secondCount + 0);
                            }
                            secondPath[0] = ancestor2;
                            secondCount++;
                        }
                        // Walks both root-first paths up to the shorter length; at the first
                        // differing entry the two nodes are siblings, or separate roots, and their
                        // sibling indices decide. For paths [A, B, D] and [A, C], index 1 differs,
                        // so B's sibling index is compared with C's.
                        int last = Math.min(firstCount - 1, secondCount - 1);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                if (!ComparisonUtils.areEqual(firstPath[index], secondPath[index])) {
                                    return ComparisonUtils.compare(((Layout2) firstPath[index]).getSiblingIndex(), ((Layout2) secondPath[index]).getSiblingIndex());
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Reached only when no entry differed, which means one layout is an
                        // ancestor of the other; the case is handed to ExceptionThrower with this
                        // message.
                        ExceptionThrower.throwIllegalStateMessage("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (ComparisonUtils.isEligibleForFocus(source2)) {
                        return -1;
                    }
                    if (ComparisonUtils.isEligibleForFocus(source)) {
                        return 1;
                    }
                }
                return 0;
            case 1:
                Modifiers node1 = (Modifiers) lhs;
                Modifiers node2 = (Modifiers) rhs;
                Result bounds1 = node1.getBounds();
                Result bounds2 = node2.getBounds();
                // Orders by left edge, then top, then bottom, then right; Float.compare places NaN
                // after every number and -0.0 before 0.0.
                compare = Float.compare(bounds1.left, bounds2.left);
                if (compare == 0) {
                    compare = Float.compare(bounds1.top, bounds2.top);
                    if (compare == 0) {
                        compare = Float.compare(bounds1.bottom, bounds2.bottom);
                        if (compare == 0) {
                            compare = Float.compare(bounds1.right, bounds2.right);
                            if (compare == 0) {
                                return 0;
                            }
                        }
                    }
                }
                break;
            case 2:
                Layout2 leftNode = (Layout2) lhs;
                Layout2 rightNode = (Layout2) rhs;
                // The arguments are swapped so that deeper nodes sort first; equal depths fall
                // back to identity hash codes, so distinct nodes compare as 0 only when their
                // hashes collide.
                int byDepth = ComparisonUtils.compare(rightNode.depth, leftNode.depth);
                return byDepth == 0 ? ComparisonUtils.compare(leftNode.hashCode(), rightNode.hashCode()) : byDepth;
            case 3:
                Modifiers node3 = (Modifiers) lhs;
                Modifiers node4 = (Modifiers) rhs;
                Result bounds3 = node3.getBounds();
                Result bounds4 = node4.getBounds();
                // Mirrors kind 1 for right-to-left order: the right edge is compared descending,
                // top and bottom ascending, and the left edge descending as the last tie-break.
                compare = Float.compare(bounds4.right, bounds3.right);
                if (compare == 0) {
                    compare = Float.compare(bounds3.top, bounds4.top);
                    if (compare == 0) {
                        compare = Float.compare(bounds3.bottom, bounds4.bottom);
                        if (compare == 0) {
                            compare = Float.compare(bounds4.left, bounds3.left);
                            if (compare == 0) {
                                return 0;
                            }
                        }
                    }
                }
                break;
            case 4:
                // Only the top and bottom of the bounds held as each pair's first element are
                // compared, so rows with equal vertical extent compare as 0 whatever their
                // horizontal position.
                Result bounds5 = (Result) ((JsonField) lhs).first;
                Result bounds6 = (Result) ((JsonField) rhs).first;
                compare = Float.compare(bounds5.top, bounds6.top);
                if (compare == 0) {
                    return Float.compare(bounds5.bottom, bounds6.bottom);
                }
                break;
            case 5:
                // The arguments are swapped, so the instants held as second elements sort newest
                // first.
                return ComposeHelpers.compareNullable((Instant) ((JsonField) rhs).second, (Instant) ((JsonField) lhs).second);
            case 6:
                return ComposeHelpers.compareNullable(((AnnotationRange) lhs).start, ((AnnotationRange) rhs).start);
            case 7:
                return ComposeHelpers.compareNullable(((AnnotationRange) lhs).start, ((AnnotationRange) rhs).start);
            case 8:
                String firstId = ((CharacteristicHandle) lhs).id;
                // Ranks "nordic-uart" as 0, "ninebot-uart" as 1 and anything else as 2, then
                // compares ranks ascending; a nordic handle therefore sorts before a ninebot one,
                // and two unknown ids compare as 0.
                Integer firstRank = firstId.equals("nordic-uart") ? 0 : firstId.equals("ninebot-uart") ? 1 : 2;
                String secondId = ((CharacteristicHandle) rhs).id;
                if (secondId.equals("nordic-uart")) {
                    j = 0;
                } else if (!secondId.equals("ninebot-uart")) {
                    j = 2;
                }
                return ComposeHelpers.compareNullable(firstRank, Integer.valueOf((int) j));
            case 9:
                Layout2 firstNode = (Layout2) lhs;
                Layout2 secondNode = (Layout2) rhs;
                // Same rule as kind 2 without the swap, so shallower nodes sort first, with ties
                // broken by hash code.
                int byDepth2 = ComparisonUtils.compare(firstNode.depth, secondNode.depth);
                return byDepth2 == 0 ? ComparisonUtils.compare(firstNode.hashCode(), secondNode.hashCode()) : byDepth2;
            case 10:
                return ComposeHelpers.compareNullable((Comparable) ((JsonField) lhs).first, (Comparable) ((JsonField) rhs).first);
            case 11:
                return ComposeHelpers.compareNullable((String) ((Map.Entry) lhs).getKey(), (String) ((Map.Entry) rhs).getKey());
            default:
                // The arguments are swapped, so profiles sort by descending priority.
                return ComposeHelpers.compareNullable(((ConnectProfile) rhs).priority, ((ConnectProfile) lhs).priority);
        }
        return compare;
    }
}
