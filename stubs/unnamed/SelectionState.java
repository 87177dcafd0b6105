// Stand-in: a text field's selection state: whether it takes input.
package unnamed;

public class SelectionState {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
