// Stand-in: Compose's AnimatedContentTransitionScope under an obfuscated name: the target size of each shown content, by its state.
package unnamed;

public final class ka {
    public final sp0 c = new sp0();
}
