/*
 * Shared layout constants. DEFAULT_TEXT_STYLE actually holds a BiasValue and DEFAULT_ALIGNMENT a
 * TextWeight, whatever their names say.
 */
package unnamed;

public abstract class LayoutDefaults
{
	/** Wrap-content layout parameters for the activity's content view. */
	public static final android.view.ViewGroup.LayoutParams PARAMS = new android.view.ViewGroup.LayoutParams(-2, -2);
	public static final int DEFAULT_MAX_LINES = 5;
	public static final BiasValue DEFAULT_TEXT_STYLE = ScreenLayout.centerBias;
	public static final TextWeight DEFAULT_ALIGNMENT = TextWeight.Medium;
	public static final float DEFAULT_TOP_PADDING = 12.0F;
	public static final float DEFAULT_PADDING = 8.0F;
	/**
	 * Components.ThemeAttrBrush sizes its drawn painter with this value.
	 */
	public static final float DEFAULT_SPACING = 24.0F;
	public static final float DEFAULT_BORDER_WIDTH = 1.0F;
	public static final float DEFAULT_CORNER_RADIUS = 8.0F;
	public static final long DEFAULT_TEXT_SIZE = SharedUtils.sp(14);
	public static final long DEFAULT_LINE_HEIGHT = SharedUtils.sp(20);
	
	public static final long DEFAULT_LETTER_SPACING;
	
	static
	{
		// Built from 0.1F and the given long by SharedUtils.packUnit when the class loads.
		DEFAULT_LETTER_SPACING = SharedUtils.packUnit(0.1F, 0x100000000L);
	}
}
