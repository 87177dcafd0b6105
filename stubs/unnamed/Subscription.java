// Stand-in: a renamed alias of TraversalContext (the subscription a snapshot-flow manager serves).
package unnamed;

public class Subscription extends TraversalContext {
}
