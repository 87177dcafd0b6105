// Stand-in: the renamed Compose node interface whose input is reset (cancelled).
package unnamed;

public interface Resettable {
    void reset();
}
