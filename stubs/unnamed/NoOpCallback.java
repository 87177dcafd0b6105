// Stand-in for the renamed Compose FocusInteraction.Focus.
package unnamed;

public final class NoOpCallback {
}
