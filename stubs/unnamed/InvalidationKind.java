// Stand-in for the renamed Compose invalidation kinds of a layout node.
package unnamed;

public enum InvalidationKind {
    Measure,
    Layout,
    LookaheadMeasure,
    LookaheadLayout
}
