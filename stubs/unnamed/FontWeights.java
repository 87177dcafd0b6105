// Stand-in: the font weights the screens name (emphasis is semi-bold).
package unnamed;

public final class FontWeights {
    public static final FontWeight Bold = FontWeight.Bold;
    public static final FontWeight emphasized = FontWeight.SemiBold;
    public static final FontWeight EMPHASIS = FontWeight.SemiBold;
}
