// Stand-in for the renamed Compose default font family: the platform's default typeface.
package unnamed;

public class DefaultFamily extends FontFamilies {
    @Override
    public String toString() {
        return "FontFamily.Default";
    }
}
