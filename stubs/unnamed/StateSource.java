// Stand-in for a renamed state source observed by a derived-state tracker.
package unnamed;

public interface StateSource {
}
