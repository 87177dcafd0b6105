package unnamed;

/** What the home screen offers (ScreenLambda case 1): connecting to flash, and restoring. */
public final class ConnectionOptions {
    public final boolean canConnect;
    public final boolean canRestore;

    public ConnectionOptions(boolean canConnect, boolean canRestore) {
        this.canConnect = canConnect;
        this.canRestore = canRestore;
    }
}
