// Stand-in: semantics keys the node code looks for.
package unnamed;

public final class SemanticsKeys {
    public static final SemanticsPropertyKey TRACKED = new SemanticsPropertyKey("ContentDataType");

    public static final SemanticsPropertyKey TRANSLATION_STATUS = new SemanticsPropertyKey("IsShowingTextSubstitution");
}
