// Stand-in for a modifier node told when it is attached to and detached from the node chain.
package unnamed;

public interface ObserverNode {
    void onAttach();

    void onDetach();
}
