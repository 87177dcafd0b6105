// Stand-in for the renamed Material checkbox colours: mark, fill and border per state.
package unnamed;

/**
 * Holds the colours only: unlike Material's CheckboxColors, it has no copy, no state-to-colour
 * functions and no equals, so equal colour sets compare unequal.
 */
public final class ToggleColors {
    public final long checkedMark;
    public final long uncheckedMark;
    public final long checkedFill;
    public final long uncheckedFill;
    public final long disabledCheckedFill;
    public final long disabledUncheckedFill;
    public final long disabledIndeterminateFill;
    public final long checkedBorder;
    public final long uncheckedBorder;
    public final long disabledBorder;
    public final long disabledUncheckedBorder;
    public final long disabledIndeterminateBorder;

    public ToggleColors(long checkedMark, long uncheckedMark, long checkedFill, long uncheckedFill, long disabledCheckedFill, long disabledUncheckedFill, long disabledIndeterminateFill, long checkedBorder, long uncheckedBorder, long disabledBorder, long disabledUncheckedBorder, long disabledIndeterminateBorder) {
        this.checkedMark = checkedMark;
        this.uncheckedMark = uncheckedMark;
        this.checkedFill = checkedFill;
        this.uncheckedFill = uncheckedFill;
        this.disabledCheckedFill = disabledCheckedFill;
        this.disabledUncheckedFill = disabledUncheckedFill;
        this.disabledIndeterminateFill = disabledIndeterminateFill;
        this.checkedBorder = checkedBorder;
        this.uncheckedBorder = uncheckedBorder;
        this.disabledBorder = disabledBorder;
        this.disabledUncheckedBorder = disabledUncheckedBorder;
        this.disabledIndeterminateBorder = disabledIndeterminateBorder;
    }
}
