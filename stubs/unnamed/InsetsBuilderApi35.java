// Stand-in: the window-insets builder picked on API 35 and later; builds as the one before it.
package unnamed;

public class InsetsBuilderApi35 extends InsetsBuilderApi34 {
}
