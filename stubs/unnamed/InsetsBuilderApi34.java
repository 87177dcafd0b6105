// Stand-in: the window-insets builder picked on API 34 and later; builds as the one before it.
package unnamed;

public class InsetsBuilderApi34 extends InsetsBuilderApi31 {
}
