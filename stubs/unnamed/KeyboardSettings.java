// Stand-in for Compose's KeyboardOptions, packed in an int (the licence field passes 120).
package unnamed;

public final class KeyboardSettings {
    public final int packed;

    public KeyboardSettings(int packed) {
        this.packed = packed;
    }
}
