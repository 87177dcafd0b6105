// Stand-in for the renamed key-event handler a focus target node is given.
package unnamed;

public interface StateMachineStep {
}
