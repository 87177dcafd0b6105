// Stand-in for the renamed Compose TraversableNode: a modifier node found by its traverse key.
package unnamed;

public interface TraversableNode {
    Object getValue();
}
