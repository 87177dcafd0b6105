// Stand-in: Compose's AnimatedVisibilityScope under an obfuscated name.
package unnamed;

public interface na {
}
