// Stand-in: font settings of the platform (the weight the system adds to every font, e.g. for bold text).
package unnamed;

public final class FontSettings {
    public final int weightAdjustment;

    public FontSettings(int weightAdjustment) {
        this.weightAdjustment = weightAdjustment;
    }
}
