// Stand-in: Compose's WindowInsetsRulers under a renamed name: the rulers of one kind of window insets.
package unnamed;

public interface InsetsRulers {
    /** The companion holding the kinds (InsetsRulerKinds). */
    InsetsRulerKinds Companion = new InsetsRulerKinds();

    RectRulers getCurrent();
}
