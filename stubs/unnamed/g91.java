// Stand-in: an obfuscated type of the composer's empty-slot sentinel.
package unnamed;

public final class g91 extends EmptyMarker {
    public g91() {
        super(-1);
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
