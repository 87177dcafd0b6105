// Stand-in for a renamed marker type (a lambda class merged by kind; only its type matters to PlaceholderTag).
package unnamed;

public class Marker {
    public final int kind;

    public Marker() {
        this(0);
    }

    public Marker(int kind) {
        this.kind = kind;
    }
}
