// Stand-in: the window-insets builder picked on API 36 and later; builds as the one before it.
package unnamed;

public class InsetsBuilderApi36 extends InsetsBuilderApi35 {
}
