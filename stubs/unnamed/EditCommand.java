// Stand-in for the renamed Compose EditCommand: one change applied to the edit buffer.
package unnamed;

public interface EditCommand {
    void applyTo(EditState buffer);
}
