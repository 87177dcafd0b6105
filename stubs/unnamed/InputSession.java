// Stand-in for the renamed Compose TextInputSession: whether the platform input is open for the field.
package unnamed;

public final class InputSession {
    public boolean open = true;

    public void dispose() {
        open = false;
    }
}
