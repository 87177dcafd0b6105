// Stand-in: the argument type of an accessibility action (androidx.core AccessibilityViewCommand.MoveWindowArguments); only its class is named.
package unnamed;

public class MoveWindowArguments {
}
