// Stand-in for the renamed Compose TextFieldState as the selection manager reads it: the text shown and its layout.
package unnamed;

public class UiState {
    public final StateHolder textState = new StateHolder();
    public LayoutResult layout;

    public LayoutResult layoutResult() {
        return layout;
    }
}
