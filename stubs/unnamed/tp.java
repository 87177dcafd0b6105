// Stand-in: another holder of the composer's empty-slot sentinel.
package unnamed;

public final class tp {
    public static final g91 a = Composer3.EMPTY;
}
