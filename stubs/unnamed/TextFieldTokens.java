// Stand-in for the renamed Material outlined text field tokens (scheme role per part), and a block run in a non-cancellable context.
package unnamed;

public final class TextFieldTokens {
    public static final ColorRole focusedInput = ColorRole.ON_SURFACE;
    public static final ColorRole unfocusedInput = ColorRole.ON_SURFACE;
    public static final ColorRole disabledInput = ColorRole.ON_SURFACE;
    public static final ColorRole errorInput = ColorRole.ON_SURFACE;
    public static final ColorRole caret = ColorRole.PRIMARY;
    public static final ColorRole errorCaret = ColorRole.ERROR;
    public static final ColorRole focusedIndicator = ColorRole.PRIMARY;
    public static final ColorRole unfocusedIndicator = ColorRole.OUTLINE;
    public static final ColorRole disabledIndicator = ColorRole.ON_SURFACE;
    public static final ColorRole errorIndicator = ColorRole.ERROR;
    public static final ColorRole focusedLeadingIcon = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole unfocusedLeadingIcon = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole disabledLeadingIcon = ColorRole.ON_SURFACE;
    public static final ColorRole errorLeadingIcon = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole focusedTrailingIcon = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole unfocusedTrailingIcon = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole disabledTrailingIcon = ColorRole.ON_SURFACE;
    public static final ColorRole errorTrailingIcon = ColorRole.ERROR;
    public static final ColorRole focusedLabel = ColorRole.PRIMARY;
    public static final ColorRole unfocusedLabel = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole disabledLabel = ColorRole.ON_SURFACE;
    public static final ColorRole errorLabel = ColorRole.ERROR;
    public static final ColorRole placeholder = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole focusedSupporting = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole unfocusedSupporting = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole disabledSupporting = ColorRole.ON_SURFACE;
    public static final ColorRole errorSupporting = ColorRole.ERROR;
    public static final ColorRole prefix = ColorRole.ON_SURFACE_VARIANT;
    public static final ColorRole suffix = ColorRole.ON_SURFACE_VARIANT;

    /** Runs block to its end; the context is NonCancellable, so nothing can cut it short. */
    public static Object runInContext(Object context, SessionClearBlock block) {
        // The context argument is ignored in this stub and block just runs on the caller's thread,
        // unlike kotlinx withContext, which runs the block in the given context merged into the
        // caller's.
        return block.run();
    }
}
