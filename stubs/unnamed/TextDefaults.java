// Stand-in: the text a text field measures for its default size (ten capital H).
package unnamed;

public final class TextDefaults {
    public static String defaultText() {
        return "HHHHHHHHHH";
    }
}
