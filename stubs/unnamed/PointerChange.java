// Stand-in for the renamed Compose PointerInputChange: one pointer's position and pressed state now and before.
package unnamed;

/**
 * Unlike Compose's PointerInputChange, this stub carries no pressure, pointer type, scroll delta
 * or historical samples.
 */
public final class PointerChange extends PointerInputChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public boolean isConsumed;

    public PointerChange(long id, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis, long previousPosition,
                         boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    public void consume() {
        isConsumed = true;
    }

    @Override
    public long getA() {
        return id;
    }

    @Override
    public boolean getD() {
        return pressed;
    }

    @Override
    public boolean b() {
        return isConsumed;
    }
}

