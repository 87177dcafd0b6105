package unnamed;

public final class ExceptionHandler extends r implements ss {
    // Uncaught exceptions are deliberately ignored.
    @Override
    public final void n(ps context, Throwable exception) {
    }

    /**
     * The key goes to the superclass unchanged, and no state is kept here.
     */
    public ExceptionHandler(os key) {
        super(key);
    }
}
