// Stand-in for the renamed Compose KeyboardActions: a handler per IME action (null: the default).
package unnamed;

public class ImeActionHandlers {
    public final Callback3 onDone;
    public final Callback3 onGo;
    public final Callback3 onNext;
    public final Callback3 onPrevious;
    public final Callback3 onSearch;
    public final Callback3 onSend;

    public ImeActionHandlers(Callback3 onDone, Callback3 onGo, Callback3 onNext, Callback3 onPrevious, Callback3 onSearch, Callback3 onSend) {
        this.onDone = onDone;
        this.onGo = onGo;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSearch = onSearch;
        this.onSend = onSend;
    }
}
