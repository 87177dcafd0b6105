// Stand-in for the renamed Compose Clipboard interface (the text field's clipboard).
package unnamed;

public interface ClipboardCallback {
}
