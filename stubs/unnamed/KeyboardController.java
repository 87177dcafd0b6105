// Stand-in for the renamed Compose SoftwareKeyboardController.
package unnamed;

public interface KeyboardController {
}
