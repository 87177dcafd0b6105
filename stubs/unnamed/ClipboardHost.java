// Stand-in for the renamed Compose TextFieldSelectionManager as the clipboard actions reach it: the field's value and its
// listener, whether it is editable, the clipboard and copy target, the handle state, and whether a copy happened.
package unnamed;

import java.util.function.Consumer;

public class ClipboardHost {
    public static final class State {
        public boolean updated;
    }

    public TextEditState value;
    public Consumer<Object> valueListener;
    public boolean editable = true;
    public ClipboardCallback clipboard;
    public CopyTarget copyTarget;
    public HandleState callbackState = HandleState.None;
    public final State state = new State();
    public boolean copied;

    public ClipboardHost(TextEditState value, Consumer<Object> valueListener) {
        this.value = value;
        this.valueListener = valueListener;
    }

    public static TextEditState createValue(TextAnnotation text, long selection) {
        return new TextEditState(text instanceof AnnotatedString ? (AnnotatedString) text : new AnnotatedString(text.toString()), selection, 0L);
    }

    /** Nothing is pending before a copy here: the field's value is current. */
    public Object launchAndAwait(Object completion) {
        return kotlin.Unit.INSTANCE;
    }

    public TextEditState currentValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setCallbackState(HandleState state) {
        callbackState = state;
    }

    /** The selected text and its range, or null with nothing selected. */
    public kotlin.Pair selectedTextAndRange() {
        long selection = value.selRange;
        if (PackedTextRange.originOf(selection) == PackedTextRange.extentOf(selection)) return null;
        return new kotlin.Pair(MiscUtils.getSelectedText(value).text, new TextRange(selection));
    }
}
