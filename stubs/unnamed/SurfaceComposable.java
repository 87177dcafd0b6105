// Stand-in: Compose's Surface: a box with a background colour (filled in its shape) and border around its content (elevation is not drawn).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SurfaceComposable {
    /** mask bits 1, 2, 4 leave modifier, shape and colour default. */
    public static void surface(Object modifier, Object shape, long color, float elevation, Object border, Object content, Composer composer, int changed, int mask) {
        wn0 base = (mask & 1) == 0 && modifier != null ? (wn0) modifier : EmptyModifier.INSTANCE;
        wn0 styled = (mask & 4) == 0 ? new CombinedModifier(base, new UiElement(UiElement.BACKGROUND, 0f, 0f, color, false)) : base;
        if ((mask & 2) == 0 && shape instanceof ShapeSpec) styled = new CombinedModifier(styled, new ShapeNodeFactory((ShapeSpec) shape));
        if ((mask & 64) == 0 && border instanceof BorderSpec) {
            BorderSpec stroke = (BorderSpec) border;
            styled = new CombinedModifier(styled, new UiElement(UiElement.BORDER, stroke.width, 0f, stroke.brush.value, false));
        }
        UiLeaf.emit(composer, styled, BoxPolicies.boxPolicy(null, true), (Function2) content);
    }
}
