// Stand-in: Compose's basic text field composable (drawIndicator): shows value as an editable field; onValueChange takes the new text.
package unnamed;

public final class LinearIndicator {
    public static void drawIndicator(String value, Callback3 onValueChange, ShadowStyle modifier, boolean enabled, FieldColors textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int minLines, int maxLines,
            VisualTransformation visualTransformation, Callback3 onTextLayout, Flow interactionSource, SolidBrush cursorBrush,
            ComposableLambda decorationBox, Composer composer, int changed) {
        UiLeaf leaf = new UiLeaf(UiLeaf.FIELD);
        leaf.text = value;
        leaf.callback = onValueChange;
        leaf.enabled = enabled;
        leaf.style = textStyle;
        leaf.maxLines = singleLine ? 1 : maxLines;
        UiLeaf.emit(composer, modifier, leaf, null);
    }
}
