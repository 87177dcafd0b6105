// Stand-in for Compose's LookaheadDelegate as a coordinator hands it out.
package unnamed;

public class LookaheadHandle extends LookaheadNode {
}
