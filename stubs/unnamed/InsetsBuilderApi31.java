// Stand-in: the window-insets builder picked on API 31 and later; builds as the one before it.
package unnamed;

public class InsetsBuilderApi31 extends InsetsBuilderApi30 {
}
