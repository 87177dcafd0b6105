/*
 * Node that registers itself in its host's observers while attached, removing itself on detach.
 */
package unnamed;

public final class StateObserverNode extends Node implements ObserverNode {
    public ModifierSource host;

    @Override
    public final void onAttach() {
        this.host.observers.add(this);
    }

    @Override
    public final void onDetach() {
        this.host.observers.remove(this);
    }
}
