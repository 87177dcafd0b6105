// Stand-in for Compose's HitTestResult as the inner coordinator uses it.
package unnamed;

public interface HitTestResult {
    boolean accepts(Layout2 node);

    void childHitTest(Layout2 child, long pointerPosition, HitContext context, int pointerType, boolean isInLayer);

    boolean sharesWithSiblings(HitContext context, Layout2 child);
}
