// Stand-in for the head/tail sentinel node of Compose's modifier node chain.
package unnamed;

public final class Head extends Node {
}
