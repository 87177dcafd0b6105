// Stand-in: Compose's Alignment constants the screens read.
package unnamed;

public final class Alignments {
    public static final VerticalAlign centerVertically = new VerticalAlign(0f);
}
