package unnamed;

public abstract class ThemeColors {
    /** The colour scheme's roles the risk notice reads (ConfirmContent); ThemeHolder fills them in. */
    public long errorColor, outlineColor, secondaryColor, selectedContainer, surfaceColor;

    /**
     * Built once, when the class first initialises, and shared everywhere.
     */
    public static final CubicCurve curve = new CubicCurve(0.4F, 0.0F, 0.2F, 1.0F);
    public static final ExceptionThrower defaultCurve;

    static {
        new CubicCurve(0.0F, 0.0F, 0.2F, 1.0F);
        new CubicCurve(0.4F, 0.0F, 1.0F, 1.0F);
        defaultCurve = new ExceptionThrower(11);
    }
}
