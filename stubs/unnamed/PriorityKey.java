// Stand-in for the renamed Compose RememberObserver: told when a remembered value enters or leaves the composition.
package unnamed;

public interface PriorityKey {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
