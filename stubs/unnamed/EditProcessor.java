// Stand-in for the renamed Compose EditProcessor a text input keeps.
package unnamed;

public class EditProcessor {
}
