// Stand-in for Compose's MovableContentStateReference (what CompositionContext.l resolves).
package unnamed;

public class MovableContentStateReference {
}
