// Stand-in: the argument type of an accessibility action (androidx.core AccessibilityViewCommand.SetTextArguments); only its class is named.
package unnamed;

public class SetTextArguments {
}
