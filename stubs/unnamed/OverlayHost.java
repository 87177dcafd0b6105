// Stand-in: Compose's Popup as the screens call it: its content shown in a window of its own (a PopupDialog); a back press requests dismissal.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OverlayHost {
    public static void show(Object positionProvider, Object onDismissRequest, Object properties, Object content, Composer composer, int changed, int mask) {
        UiLeaf leaf = new UiLeaf(UiLeaf.POPUP);
        leaf.callback = onDismissRequest;
        if (properties instanceof OverlayProperties) leaf.properties = (OverlayProperties) properties;
        UiLeaf.emit(composer, null, leaf, (Function2) content);
    }
}
