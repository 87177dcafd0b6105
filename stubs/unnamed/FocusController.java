// Stand-in for the renamed Compose FocusManager.
package unnamed;

public interface FocusController {
}
