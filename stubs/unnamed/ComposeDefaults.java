// Stand-in: the UiNode companion under another name.
package unnamed;

public final class ComposeDefaults {
    public static final ComposeDefaults INSTANCE = new ComposeDefaults();
}
