// Stand-in for the Compose modifier elements the screens use (kind chosen at construction): size, fill, weight, click, toggle, background, scroll.
package unnamed;

import java.util.Objects;

public class UiElement implements ShadowStyle {
    /** SIZE: a = width, b = height in dp (NaN keeps the axis); MIN: a, b as minimum sizes; FILL: a = fraction, b = axis (0 width, 1 height, 2 both); TOGGLE: b = role. */
    public static final int SIZE = 0, MIN = 1, FILL = 2, WEIGHT = 3, CLICK = 4, TOGGLE = 5, BACKGROUND = 6, SCROLL = 7, TAG = 8, BORDER = 9;
    public final int kind;
    public final float a;
    public final float b;
    /** CLICK: a Function0; TOGGLE: a Function1 taking the new value; BACKGROUND, BORDER: the packed colour (BORDER: a = width in dp); TAG: the tag. */
    public final Object value;
    /** WEIGHT: fill; CLICK: enabled; TOGGLE: checked; SCROLL: vertical. */
    public final boolean flag;

    public UiElement(int kind, float a, float b, Object value, boolean flag) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UiElement)) return false;
        UiElement e = (UiElement) other;
        return kind == e.kind && Float.compare(a, e.a) == 0 && Float.compare(b, e.b) == 0 && flag == e.flag && Objects.equals(value, e.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, a, b, value, flag);
    }
}
