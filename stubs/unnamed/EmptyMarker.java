// Stand-in: a renamed type of the composer's empty-slot sentinel.
package unnamed;

public class EmptyMarker extends ConfigSource {
    public EmptyMarker(int kind) {
        super(kind);
    }
}
