// Stand-in: the window-insets builder picked on API 30 and later; builds as the one before it.
package unnamed;

public class InsetsBuilderApi30 extends InsetsBuilder {
}
