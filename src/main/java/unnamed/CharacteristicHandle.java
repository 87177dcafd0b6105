package unnamed;

/** A UART characteristic candidate; id names its profile (nordic-uart, ninebot-uart, ...). */
public class CharacteristicHandle {
    public final String id;

    public CharacteristicHandle(String id) {
        this.id = id;
    }
}
