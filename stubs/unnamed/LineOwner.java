// Stand-in for Compose's AlignmentLinesOwner: a measured layout whose alignment lines are cached, with its parent and children.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface LineOwner {
    CoordinatorNode innerCoordinator();

    LineOwner parentOwner();

    LayoutMeasureCache alignmentLines();

    void requestMeasure();

    void requestLayout();

    void forEachChild(Function1 block);
}
