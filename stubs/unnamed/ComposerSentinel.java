// Stand-in: another holder of the composer's empty-slot sentinel.
package unnamed;

public final class ComposerSentinel {
    public static final Object empty = Composer3.EMPTY;
}
