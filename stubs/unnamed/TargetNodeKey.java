// Stand-in: the traversal key a bring-into-view ancestor is found by.
package unnamed;

public final class TargetNodeKey {
    public static final Object KEY = new Object();
}
