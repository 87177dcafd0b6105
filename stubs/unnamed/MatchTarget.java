// Stand-in: the renamed matcher a StoreResultLambda asks whether the item at an index matches.
package unnamed;

public interface MatchTarget {
    Boolean matches(int index);
}
