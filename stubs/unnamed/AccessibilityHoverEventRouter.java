// Stand-in for a renamed Compose UI marker interface (no member is called on it).
package unnamed;

public interface AccessibilityHoverEventRouter {
}
