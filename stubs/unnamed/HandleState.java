// Stand-in for the renamed Compose HandleState of a text field.
package unnamed;

public enum HandleState {
    None,
    Selection,
    Cursor
}
