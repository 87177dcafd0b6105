// Stand-in: the argument type of an accessibility action (androidx.core AccessibilityViewCommand.HtmlElementArguments); only its class is named.
package unnamed;

public class HtmlElementArguments {
}
