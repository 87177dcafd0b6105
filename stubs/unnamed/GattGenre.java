// Stand-in for the renamed Compose TextFieldSelectionManager as the magnifier position reads it.
package unnamed;

public class GattGenre {
    public UiState uiState;
    public OffsetMapping offsetMapping = offset -> offset;
    public final StateHolder draggingHandle = new StateHolder();
    public DurationValue dragPosition;
    public TextValue value = new TextValue();

    public DurationValue dragPosition() {
        return dragPosition;
    }

    public AnnotatedString currentText() {
        return value.text == null ? null : new AnnotatedString(value.text.toString());
    }

    public TextValue currentValue() {
        return value;
    }
}
