// Stand-in for the renamed Compose State: a value that can be read.
package unnamed;

public interface State {
    Object getValue();
}
