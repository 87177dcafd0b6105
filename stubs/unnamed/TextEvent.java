// Stand-in for a renamed Compose text event.
package unnamed;

public class TextEvent {
}
