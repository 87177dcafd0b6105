/*
 * Measures text through ChildMeasure with default constraints and returns the width and height
 * packed into one long.
 */
package unnamed;

public abstract class PackedMeasureUtils {
    public static final String DEFAULT_TAG = TextDefaults.defaultText();

    // Packs the measured width into the high and the height into the low 32 bits
    public static final long packedMeasure(MeasureProvider pool, Density density, MeasureContext context, String tagName, int maxLines) {
        MeasuredParagraph measured = ChildMeasure.measure(tagName, pool, ConstraintsFactory.create$default(0, 0, 0, 0, 15), density, context, maxLines, 64);
        // For example, width 100 and height 20 give (100L << 32) | 20. Masking with 0xffffffffL
        // stops a negative height from sign-extending over the width bits.
        return (long) KeyParserKt.asInt(measured.layout.getWidth()) << 32 | KeyParserKt.asInt(measured.getHeight()) & 0xffffffffL;
    }

    public static long packedMeasureDefault(MeasureProvider pool, Density density, MeasureContext context) {
        // This variant uses DEFAULT_TAG and a limit of one line.
        return packedMeasure(pool, density, context, DEFAULT_TAG, 1);
    }
}
