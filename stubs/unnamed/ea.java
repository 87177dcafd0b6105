// Stand-in: Compose's AnimatedContentScope under an obfuscated name: the receiver an animated content block runs in.
package unnamed;

public final class ea {
}
