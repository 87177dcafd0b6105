// Stand-in: the state a text field's layout keeps (none read here).
package unnamed;

public class TextFieldController {
}
