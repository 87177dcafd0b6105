// Stand-in: the argument type of an accessibility action (androidx.core AccessibilityViewCommand.GranularityArguments); only its class is named.
package unnamed;

public class GranularityArguments {
}
