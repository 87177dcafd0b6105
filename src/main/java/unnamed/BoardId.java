package unnamed;

/** Vehicle boards that answer PRE_COMM and take AUTH (GEN2 board codes). */
public enum BoardId {
    CONTROLLER((byte) 0x20),
    BLE((byte) 0x3D);

    public final byte code;

    BoardId(byte code) {
        this.code = code;
    }
}
