// Stand-in: Compose's Popup as the screens call it: its content shown in a window of its own (a Dialog); a back press or outside tap requests dismissal.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OverlayHost {
    public static void show(Object positionProvider, Object onDismissRequest, Object properties, Object content, Composer composer, int changed, int mask) {
        UiLeaf leaf = new UiLeaf(UiLeaf.POPUP);
        leaf.callback = onDismissRequest;
        UiLeaf.emit(composer, null, leaf, (Function2) content);
    }
}
