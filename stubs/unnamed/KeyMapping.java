// Stand-in for a renamed Compose text-field key mapping (its tables are spelled out where it is read).
package unnamed;

public class KeyMapping {
}
