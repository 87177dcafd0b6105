// Stand-in: Compose's AnimatedContentTransitionScope: the target size of each shown content, by its state.
package unnamed;

public final class AnimatedContentTransitionScope {
    public final sp0 c = new sp0();
}
