// Stand-in for the renamed Material colour scheme keys, each with its baseline light colour.
package unnamed;

public enum ColorRole {
    PRIMARY(0xFF6750A4L),
    ON_PRIMARY(0xFFFFFFFFL),
    ON_SURFACE(0xFF1C1B1FL),
    ON_SURFACE_VARIANT(0xFF49454FL),
    ERROR(0xFFB3261EL),
    OUTLINE(0xFF79747EL);

    /** Packed colour (ColorValue packing). */
    public final long defaultColor;

    ColorRole(long argb) {
        this.defaultColor = ColorValue.fromArgb(argb);
    }
}
