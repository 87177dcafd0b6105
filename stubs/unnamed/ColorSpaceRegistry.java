// Stand-in for the renamed Compose ColorSpaces: the named RGB spaces (names only; the platform supplies the maths).
package unnamed;

public final class ColorSpaceRegistry {
    public static final RgbColorSpace srgb = new RgbColorSpace("sRGB IEC61966-2.1");
    public static final RgbColorSpace aces = new RgbColorSpace("SMPTE ST 2065-1:2012 ACES");
    public static final RgbColorSpace acescg = new RgbColorSpace("Academy S-2014-004 ACEScg");
    public static final RgbColorSpace adobeRgb = new RgbColorSpace("Adobe RGB (1998)");
    public static final RgbColorSpace bt2020 = new RgbColorSpace("Rec. ITU-R BT.2020-1");
    public static final RgbColorSpace bt709 = new RgbColorSpace("Rec. ITU-R BT.709-5");
    /**
     * Compose's CieLab and CieXyz are Lab and Xyz spaces, not RGB; this stub types them as
     * RgbColorSpace with only a name.
     */
    public static final RgbColorSpace cieLab = new RgbColorSpace("Generic L*a*b*");
    public static final RgbColorSpace cieXyz = new RgbColorSpace("Generic XYZ");
    public static final RgbColorSpace dciP3 = new RgbColorSpace("SMPTE RP 431-2-2007 DCI (P3)");
    public static final RgbColorSpace displayP3 = new RgbColorSpace("Display P3");
    public static final RgbColorSpace extendedSrgb = new RgbColorSpace("scRGB-nl IEC 61966-2-2:2003");
    public static final RgbColorSpace linearExtendedSrgb = new RgbColorSpace("scRGB IEC 61966-2-2:2003");
    public static final RgbColorSpace linearSrgb = new RgbColorSpace("sRGB IEC61966-2.1 (Linear)");
    public static final RgbColorSpace ntsc1953 = new RgbColorSpace("NTSC (1953)");
    public static final RgbColorSpace proPhotoRgb = new RgbColorSpace("ROMM RGB ISO 22028-2:2013");
    public static final RgbColorSpace smpteC = new RgbColorSpace("SMPTE-C RGB");
    public static final RgbColorSpace bt2020Hlg = new RgbColorSpace("Hybrid Log Gamma encoding");
    public static final RgbColorSpace bt2020Pq = new RgbColorSpace("Perceptual Quantizer encoding");
}
