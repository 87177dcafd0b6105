// Stand-in: a text field's layout and input state as its key handler reads them.
package unnamed;

public final class EditorState {
    public Object layout;
    public boolean handled;

    public Object layoutResult() {
        return layout;
    }
}
