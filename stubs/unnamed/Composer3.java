// Stand-in: holder of the composer's empty-slot sentinel (a slot never written), under its several names.
package unnamed;

public final class Composer3 {
    public static final g91 EMPTY = new g91();
    public static final g91 EMPTY_SLOT = EMPTY;
    public static final g91 MARKER = EMPTY;
    public static final g91 a = EMPTY;
}
