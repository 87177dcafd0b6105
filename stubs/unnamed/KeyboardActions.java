// Stand-in: the Compose KeyboardActions under the name the text field replay uses; see ImeActionHandlers.
package unnamed;

public final class KeyboardActions extends ImeActionHandlers {
    public KeyboardActions(Callback3 onDone, Callback3 onGo, Callback3 onNext, Callback3 onPrevious, Callback3 onSearch, Callback3 onSend) {
        super(onDone, onGo, onNext, onPrevious, onSearch, onSend);
    }
}
