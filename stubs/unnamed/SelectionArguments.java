// Stand-in: the argument type of an accessibility action (androidx.core AccessibilityViewCommand.SelectionArguments); only its class is named.
package unnamed;

public class SelectionArguments {
}
