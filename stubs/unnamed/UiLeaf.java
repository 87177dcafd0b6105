// Stand-in for Compose's leaf composables (text, icon, spacer, divider, progress, text field, popup, surface): what a node shows, read by ComposeHost.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class UiLeaf {
    public static final int TEXT = 0, ICON = 1, SPACER = 2, DIVIDER = 3, PROGRESS = 4, FIELD = 5, POPUP = 6, INDICATOR = 7;
    public static final long UNSPECIFIED = 16L;
    public final int kind;
    public String text;
    /** Compose colours packed in a long (sRGB ARGB in the high 32 bits), UNSPECIFIED when not given. */
    public long color = UNSPECIFIED;
    public long trackColor = UNSPECIFIED;
    /** A Compose TextUnit packed in a long (0 when not given). */
    public long fontSize;
    /** A TextStyleSpec the arguments are laid over, or null. */
    public Object style;
    public boolean bold;
    public boolean monospace;
    public int maxLines = Integer.MAX_VALUE;
    /** FIELD: editable; INDICATOR: on. */
    public boolean enabled = true;
    /** PROGRESS: a Supplier of the fraction, or null when indeterminate; FIELD: a Function1 taking the new text; POPUP: the dismiss request. */
    public Object callback;
    public OverlayProperties properties = OverlayProperties.DEFAULT;

    public UiLeaf(int kind) {
        this.kind = kind;
    }

    /** Emits a node showing leaf with modifier; content, if any, composes the node's children. */
    public static void emit(Composer composer, Object modifier, Object policy, Function2 content) {
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(NodeSetters.CONSTRUCTOR);
        else composer.useNode();
        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
        Updaters.set(NodeSetters.SET_MODIFIER, composer, modifier == null ? EmptyModifier.INSTANCE : modifier);
        if (content != null) content.invoke(composer, 0);
        composer.endNode();
    }

    /** The text composable: 17 arguments, of which this keeps text, modifier, colour, size, weight, family, max lines and style (mask bits by the full parameter list: 2 modifier, 4 colour, 8 size, 64 weight, 128 family, 16384 max lines, 131072 style). */
    public static void text(String text, Object modifier, long color, long fontSize, Object weight, Object family, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int mask) {
        UiLeaf leaf = new UiLeaf(TEXT);
        leaf.text = text;
        if ((mask & 4) == 0) leaf.color = color;
        if ((mask & 8) == 0) leaf.fontSize = fontSize;
        leaf.bold = (mask & 64) == 0 && weight instanceof FontWeight && ((FontWeight) weight).weight >= 600;
        leaf.monospace = (mask & 128) == 0 && family == FontFamilies.monospaceFamily;
        if ((mask & 131072) == 0) leaf.style = style;
        if ((mask & 16384) == 0 && maxLines > 0) leaf.maxLines = maxLines;
        // A text style (TextStyleSpec) fills in what the arguments leave unset.
        if (style instanceof TextStyleSpec) {
            SpanStyle span = ((TextStyleSpec) style).span;
            if (leaf.color == UNSPECIFIED) leaf.color = span.foreground.getColor();
            if (!TextUnit.isSpecified(leaf.fontSize)) leaf.fontSize = span.fontSize;
            leaf.bold |= span.fontWeight != null && span.fontWeight.weight >= 600;
            leaf.monospace |= span.fontFamily == FontFamilies.MONOSPACE;
        }
        emit(composer, (mask & 2) == 0 ? modifier : null, leaf, null);
    }
}
