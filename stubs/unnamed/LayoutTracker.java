// Stand-in for the renamed text layout state a text input keeps.
package unnamed;

public class LayoutTracker {
}
