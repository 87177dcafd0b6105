// Stand-in for Compose's intrinsic-size node: which intrinsic (min or max) sizes the content, and whether constraints are enforced.
package unnamed;

public final class IntrinsicSizeNode extends Node {
    public IntrinsicSizeMode sizeMode;
    public boolean enforceConstraints;
}
