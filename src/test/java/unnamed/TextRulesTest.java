/*
 * Checks text styling rules. SpanStyle splits equality into layout and draw attributes, and merge
 * takes only the values that are given. AnnotatedStringBuilder shifts and clips annotation ranges
 * as it appends. truncateLines strips common indent and blank edge lines, and FontWeight accepts 1
 * to 1000 and orders by weight.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Rules of the text files the screens rest on: span style equality and merge, annotated ranges, trimmed indent, font weights. */
public class TextRulesTest {
    /**
     * The styles share every value except font size and decoration, so any difference below comes
     * from those two alone.
     */
    private static SpanStyle style(long fontSize, TextDecoration decoration) {
        return new SpanStyle(ColorValue.fromArgb(0xFF000000), fontSize, FontWeight.Bold, null, null, FontFamilies.MONOSPACE, null,
                TextUnit.UNSPECIFIED, null, null, null, ColorValue.UNSPECIFIED, decoration, null, null);
    }

    @Test
    public void spanStylesCompareLayoutAndDrawAttributesApartAndMergeSpecifiedValues() {
        SpanStyle base = style(TextUnit.sp(14f), null);
        SpanStyle underlined = style(TextUnit.sp(14f), new TextDecoration(1));
        SpanStyle larger = style(TextUnit.sp(20f), null);

        // Decoration counts only as a draw attribute, so the underlined style matches base for
        // layout but not for drawing.
        assertTrue(base.layoutAttributesEqual(underlined));
        assertFalse(base.drawAttributesEqual(underlined));
        assertNotEquals(base, underlined);
        // Font size is a layout attribute, so the larger style differs for layout but draws the
        // same.
        assertFalse(base.layoutAttributesEqual(larger));
        assertTrue(base.drawAttributesEqual(larger));
        assertEquals(base, style(TextUnit.sp(14f), null));
        assertEquals(base.hashCode(), style(TextUnit.sp(14f), null).hashCode());

        // 0x3FFF & ~4096 is 0x2FFF: the low 14 bits set with bit 12 cleared. Bit 12 is the
        // position of the decoration among the 14 values passed.
        SpanStyle onlyDecoration = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                new TextDecoration(2), null, 0x3FFF & ~4096);
        // merge keeps base's font size and weight and takes only the decoration from the other
        // style.
        SpanStyle merged = base.merge(onlyDecoration);
        assertEquals(TextUnit.sp(14f), merged.fontSize);
        assertEquals(FontWeight.Bold, merged.fontWeight);
        assertEquals(new TextDecoration(2), merged.textDecoration);
    }

    @Test
    public void builderShiftsRangesByWhatItAlreadyHoldsAndClipsPartialAppends() {
        SpanStyle bold = style(TextUnit.sp(14f), null);
        TextAnnotation first = new TextAnnotation("ab", Arrays.asList(new AnnotationRange(0, 1, bold, "t")));
        TextAnnotation second = new TextAnnotation("cdef", Arrays.asList(new AnnotationRange(1, 4, bold, "u")));

        AnnotatedStringBuilder builder = new AnnotatedStringBuilder(first);
        // Appended after two characters, the range 1–4 of "cdef" becomes 3–6.
        builder.append(second);
        // Appending "cdef" from 2 to 4 adds "ef". The range 1–4 is clipped to 2–4, moved to 0–2,
        // then shifted past the six characters already held, giving 6–8.
        builder.append(second, 2, 4);
        TextAnnotation built = builder.toAnnotatedString();

        assertEquals("abcdefef", built.text);
        List ranges = built.annotations;
        assertEquals(3, ranges.size());
        AnnotationRange shifted = (AnnotationRange) ranges.get(1);
        assertEquals(3, shifted.start);
        assertEquals(6, shifted.end);
        assertEquals(bold, shifted.item);
        assertEquals("u", shifted.tag);
        AnnotationRange clipped = (AnnotationRange) ranges.get(2);
        assertEquals(6, clipped.start);
        assertEquals(8, clipped.end);

        // An empty range at 3 counts as overlapping a range that starts at 3.
        assertTrue(AnnotatedStringFilter.overlaps(3, 3, 3, 7));
        // Ends are exclusive, so 0–3 and 3–7 do not overlap.
        assertFalse(AnnotatedStringFilter.overlaps(0, 3, 3, 7));
    }

    @Test
    public void truncateLinesDropsCommonIndentAndBlankEdgeLines() {
        // The leading and trailing blank lines go and the common two-space indent is removed, so b
        // keeps its extra two spaces.
        assertEquals("a\n  b", TextTruncation.truncateLines("\n  a\n    b\n"));
        // A blank line inside the text is kept.
        assertEquals("x\n\ny", TextTruncation.truncateLines("  x\n\n  y"));
    }

    @Test
    public void fontWeightsRangeFromOneToAThousandAndOrderByWeight() {
        assertEquals(1000, new FontWeight(1000).weight);
        // 0 and 1001, just outside 1 to 1000, must both throw IllegalArgumentException.
        for (int bad : new int[] {0, 1001}) {
            try {
                new FontWeight(bad);
                throw new AssertionError("accepted " + bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        assertTrue(FontWeight.Bold.compareTo(FontWeight.Normal) > 0);
        // SemiBold and DemiBold are equal weights.
        assertEquals(FontWeight.SemiBold, FontWeight.DemiBold);
        assertEquals(new FontWeight(700), FontWeight.Bold);
    }
}
