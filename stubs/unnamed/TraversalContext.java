// Stand-in for a renamed Compose traversal context handed to a traverser's visitBegin and createResult.
package unnamed;

public class TraversalContext {
}
