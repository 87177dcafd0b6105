// Stand-in for the renamed Compose LineHeightStyle: where text sits in its line height (a share of the extra space above), trim and mode.
package unnamed;

public final class ProfileParams {
    public final float alignment;
    public final int trim;
    public final int mode;

    public ProfileParams(float alignment, int trim, int mode) {
        this.alignment = alignment;
        this.trim = trim;
        this.mode = mode;
    }
}
