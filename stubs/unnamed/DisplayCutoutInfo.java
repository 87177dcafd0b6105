// Stand-in: a renamed display-cutout type (androidx.core DisplayCutoutCompat); its callers here only pass it on.
package unnamed;

public class DisplayCutoutInfo {
}
