// Stand-in: the default font family as FontFamilies names it.
package unnamed;

public final class DefaultFont extends DefaultFamily {
}
