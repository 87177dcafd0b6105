/*
 * Static inset-ruler tables plus a helper that unpacks a 64-bit rectangle into ruler positions.
 */
package unnamed;

public abstract class InsetsHelper {
  public static final InsetsRulers[] allEntries;

  public static final IntObjectTable iconLookup;

  static {
    // The keys are distinct powers of two from 1 to 128, one per ruler kind. That gives eight
    // entries; waterfall has no key.
    IntObjectTable lookup = new IntObjectTable(8);
    InsetsRulers.Companion.getClass();
    BasicInsetsRulers rulers = InsetsRulerKinds.statusBars;
    lookup.put(1, rulers);
    rulers = InsetsRulerKinds.navigationBars;
    lookup.put(2, rulers);
    rulers = InsetsRulerKinds.captionBar;
    lookup.put(4, rulers);
    rulers = InsetsRulerKinds.ime;
    lookup.put(8, rulers);
    rulers = InsetsRulerKinds.systemGestures;
    lookup.put(16, rulers);
    rulers = InsetsRulerKinds.mandatorySystemGestures;
    lookup.put(32, rulers);
    rulers = InsetsRulerKinds.tappableElement;
    lookup.put(64, rulers);
    rulers = InsetsRulerKinds.displayCutout;
    lookup.put(128, rulers);
    iconLookup = lookup;
    // Nine kinds in a different order from the flags: tappableElement is fourth and ime seventh.
    allEntries = new InsetsRulers[] {
      InsetsRulerKinds.statusBars,
      InsetsRulerKinds.navigationBars,
      InsetsRulerKinds.captionBar,
      InsetsRulerKinds.tappableElement,
      InsetsRulerKinds.systemGestures,
      InsetsRulerKinds.mandatorySystemGestures,
      InsetsRulerKinds.ime,
      InsetsRulerKinds.waterfall,
      InsetsRulerKinds.displayCutout
    };
  }

  // The long packs left, top, right and bottom as 16-bit values; -1 means no insets.
  public static final void applyInsets(RulerScope $this$applyInsets, RectRulers cache, long interaction, int availableWidth, int availableHeight) {
    // -1, with all bits set, means no insets, so no ruler is provided.
    if (SharedUtils.isEqual(interaction, -1L))
      return; 
    $this$applyInsets.provide(cache.left, (int)(interaction >>> 48L & 0xFFFFL));
    $this$applyInsets.provide(cache.top, (int)(interaction >>> 32L & 0xFFFFL));
    // Right and bottom are measured from the far edge. For example, with width 1080 and a right
    // field of 30, the right ruler sits at 1050.
    $this$applyInsets.provide(cache.right, availableWidth - (int)(interaction >>> 16L & 0xFFFFL));
    $this$applyInsets.provide(cache.bottom, availableHeight - (int)(interaction & 0xFFFFL));
  }
}
