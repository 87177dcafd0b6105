// Stand-in: Kotlin stdlib's renamed Intrinsics.areEqual, one member per method.
// Stand-in for kotlin.jvm.internal.Intrinsics comparison helpers under a renamed name.
// Stand-in for a merged helper class of the build; here Kotlin's Intrinsics.areEqual.
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ComparisonUtils {
    /** The licence field's label and placeholder slots (DeviceAuthLambda): none is drawn. */
    public static final Object labelContent = null;
    public static final Object placeholderContent = null;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean k(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean sameValue(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static boolean isEligibleForFocus(Source source) {
        return source.focusable;
    }

    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }



    /** Compose's HorizontalDivider: a line of thickness dp (1 when 0 or default) in color; mask bits 1, 2, 4 leave modifier, thickness, color default. */
    public static void divider(Object modifier, float thickness, long color, Composer composer, int changed, int mask) {
        UiLeaf leaf = new UiLeaf(UiLeaf.DIVIDER);
        leaf.fontSize = Float.floatToIntBits((mask & 2) != 0 || thickness <= 0f ? 1f : thickness);
        if ((mask & 4) == 0) leaf.color = color;
        UiLeaf.emit(composer, (mask & 1) == 0 ? modifier : null, leaf, null);
    }

    /** The divider under the name its restart lambda (TextStyleLambda) calls. */
    public static void renderContent(Object modifier, float thickness, long color, Composer composer, int changed, int mask) {
        divider(modifier, thickness, color, composer, changed, mask);
    }

    /** Compose's CompositionLocalProvider of one value (a FactoryEntry). */
    public static void renderSingle(ElementCollection value, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        CommonHelpers.provide((FactoryEntry) value, content, composer, changed);
    }

    /** Compose's CompositionLocalProvider of several values (FactoryEntries). */
    public static void renderAll(ElementCollection[] values, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        FactoryEntry[] entries = new FactoryEntry[values.length];
        for (int i = 0; i < values.length; i++) entries[i] = (FactoryEntry) values[i];
        composer.startProviders(entries);
        content.invoke(composer, (changed >> 3) & 14);
        composer.endProviders();
    }

    /** Compose's layoutId / testTag modifier: the node carries tag. */
    public static ShadowStyle tagged(wn0 modifier, Object tag) {
        return new CombinedModifier(modifier, new UiElement(UiElement.TAG, 0f, 0f, tag, false));
    }

    /** ActivityResultContract.parseResult: this contract hands the result's data back as it came. */
    public Object parseResult(Object data, int resultCode) {
        return data;
    }
}
