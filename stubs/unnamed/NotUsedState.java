// Stand-in for Compose's LayoutNode.UsageByParent.
package unnamed;

public enum NotUsedState {
    InMeasureBlock, InLayoutBlock, NotUsed
}
