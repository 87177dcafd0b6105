/*
 * Draws one risk-notice label inside a padded, weighted row, passing checked to the text call. The
 * stored index is not read here.
 */
package unnamed;

import kotlin.Unit;

/** A risk item's face inside its toggle (ConfirmContent): its label, bold once ticked. */
public final class RiskItemContent implements Callback4 {
    public final int index;
    public final String label;
    public final boolean checked;

    public RiskItemContent(int index, String label, boolean checked) {
        this.index = index;
        this.label = label;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The padding is applied to an empty modifier first and the weight 1 with fill true
        // second. The row lambda ignores its own changed mask.
        UiKit.line(c, ModifierExtensions.weight(PaddingModifiers.padding(EmptyModifier.INSTANCE, 14f, 12f, 0), 1f, true), true, UiKit.rowArrangement, (kotlin.jvm.functions.Function2) (c2, ch) -> {
            // label and checked come from the captured fields, so recomposing this block shows
            // whatever the constructor received.
            UiKit.text(label, UiLeaf.UNSPECIFIED, 0L, checked, (Composer) c2);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
