// Stand-in: the kinds of Compose's WindowInsetsRulers (its companion's values) under a renamed name.
package unnamed;

public final class InsetsRulerKinds {
    public static final BasicInsetsRulers statusBars = new BasicInsetsRulers("StatusBars");
    public static final BasicInsetsRulers navigationBars = new BasicInsetsRulers("NavigationBars");
    public static final BasicInsetsRulers captionBar = new BasicInsetsRulers("CaptionBar");
    public static final BasicInsetsRulers ime = new BasicInsetsRulers("Ime");
    public static final BasicInsetsRulers systemGestures = new BasicInsetsRulers("SystemGestures");
    public static final BasicInsetsRulers mandatorySystemGestures = new BasicInsetsRulers("MandatorySystemGestures");
    public static final BasicInsetsRulers tappableElement = new BasicInsetsRulers("TappableElement");
    public static final BasicInsetsRulers displayCutout = new BasicInsetsRulers("DisplayCutout");
    public static final BasicInsetsRulers waterfall = new BasicInsetsRulers("Waterfall");
}
