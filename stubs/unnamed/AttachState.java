// Stand-in: whether a focus target's state holder points at an attached node.
package unnamed;

public enum AttachState {
    Attached,
    Detached
}
