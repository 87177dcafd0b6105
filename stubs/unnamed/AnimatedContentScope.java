// Stand-in: Compose's AnimatedContentScope: the receiver an animated content block runs in.
package unnamed;

public final class AnimatedContentScope {
}
