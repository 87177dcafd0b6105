// Stand-in for the renamed suspend block that runs a ClearSessionFunction.
package unnamed;

public final class SessionClearBlock {
    public final ClearSessionFunction callback;

    public SessionClearBlock(ClearSessionFunction callback, Object completion, int label) {
        this.callback = callback;
    }

    public Object run() {
        callback.clear();
        return kotlin.Unit.INSTANCE;
    }
}
