// Stand-in for Compose's MovableContentState (what CompositionContext.l resolves a reference to).
package unnamed;

public class MovableContentState {
}
