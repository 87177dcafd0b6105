/*
 * One-argument callback that fills a transform matrix from a text input node's layout coordinates.
 * invoke reads the node's current coordinates. Only when they exist and report valid does it have
 * them apply their transform into the matrix's value array in place; otherwise the array is left
 * as it came. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LocalToScreenLambda extends MethodReference implements Callback3 {
    public final TextInputNode node;

    public LocalToScreenLambda(final TextInputNode node) {
        super(1, PermissionUtilsKt.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = node;
    }

    @Override
    public final Object invoke(Object matrix) {
        final float[] fArr = ((TransformMatrix) matrix).values;
        NodeCoordinates coordinates = (NodeCoordinates) node.layoutCoordinates.getValue();
        if (coordinates != null) {
            if (!coordinates.isValid()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.applyTransform(fArr);
            }
        }
        return Unit.INSTANCE;
    }
}
