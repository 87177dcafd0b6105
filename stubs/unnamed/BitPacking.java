// Stand-in: Compose's updateChangedFlags under another name.
package unnamed;

public final class BitPacking {
    public static int spreadBits(int bits) {
        return MiscUtils.spreadBits(bits);
    }
}
