// Stand-in: a renamed display-cutout type handed to the insets setters; its callers here only pass it on.
package unnamed;

public class CutoutParams {
}
