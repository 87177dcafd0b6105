// Stand-in: a text field value: its text and its selection (start and end packed in a long).
package unnamed;

public class TextValue {
    public StyledText text;
    public long selection;
}
