// Stand-in for the renamed Compose selection Handle.
package unnamed;

public enum HandleType {
    Cursor, SelectionStart, SelectionEnd
}
