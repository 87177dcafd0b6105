// Stand-in: semantics action keys (each value a Holder of label and action).
package unnamed;

public final class SemanticsActions {
    public static final SemanticsPropertyKey TRANSLATION_ACTION = new SemanticsPropertyKey("ShowTextSubstitution");
    public static final SemanticsPropertyKey CLEAR_TRANSLATION = new SemanticsPropertyKey("ClearTextSubstitution");
}
