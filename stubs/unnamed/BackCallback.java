// Stand-in for the back-press callback a popup's back handler receives.
package unnamed;

public interface BackCallback {
}
