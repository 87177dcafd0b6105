// Stand-in: another holder of the composer's empty-slot sentinel.
package unnamed;

public final class ComposerSentinels {
    public static final g91 EMPTY = Composer3.EMPTY;
}
