// Stand-in: Compose's OutlinedTextField as the screens call it: the value, a change callback taking the new text, modifier and enabled.
package unnamed;

public final class TextFields {
    public static void OutlinedField(String value, Object onValueChange, Object modifier, boolean enabled, Object textStyle, Object label, Object placeholder, Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object shape, Object colors, Composer composer, int changed) {
        UiLeaf leaf = new UiLeaf(UiLeaf.FIELD);
        leaf.text = value;
        leaf.callback = onValueChange;
        leaf.enabled = enabled;
        if (singleLine) leaf.maxLines = 1;
        UiLeaf.emit(composer, modifier, leaf, null);
        // The supporting text (a composable) sits under the field.
        if (supportingText instanceof kotlin.jvm.functions.Function2) ((kotlin.jvm.functions.Function2) supportingText).invoke(composer, 0);
    }

    /** A TextUnit of value sp (Compose packs the unit type in the high 32 bits, 1 for sp, and the float bits in the low 32). */
    public static long sp(double value) {
        return 0x100000000L | (Float.floatToIntBits((float) value) & 0xffffffffL);
    }
}
