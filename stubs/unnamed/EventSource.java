// Stand-in: the renamed listener base type a ControlListener extends.
package unnamed;

public interface EventSource {
}
