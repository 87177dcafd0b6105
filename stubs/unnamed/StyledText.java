// Stand-in: the text of a text field value.
package unnamed;

public class StyledText {
    public String text;
}
