// Stand-in: another holder of the composer's empty-slot sentinel.
package unnamed;

public final class ComposerDefaults {
    public static final g91 empty = Composer3.EMPTY;
}
