// Stand-in for Compose's FocusProperties: whether a focus target can take focus.
package unnamed;

public final class FocusProperties {
    public boolean canFocus = true;
}
